/*
 * Checks that the profile screen, for a logged-in user, fills every field from the in-process API
 * server's reply. It also checks that confirming logout finishes the screen, starts LoginActivity
 * and clears the stored login flag.
 */
package beldevan.com.myzucol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import app.api.SessionPreferences;
import beldevan.com.myzucol.activity.ActivityProfile;
import beldevan.com.myzucol.activity.LoginActivity;

public class ActivityProfileTest extends AppTest {

    @Test // same profile data from the server; logout through its confirm dialog reaches LoginActivity
    public void showsProfileAndLogsOut() {
        // The stored user id picks whose profile the screen requests, so the values below are the
        // server's data for user 322.
        loginAs("322", "Asha Patil");
        ActivityProfile a = start(ActivityProfile.class);
        // The reply arrives off the main thread, so the test idles the looper until the name
        // shows, and only then checks the other fields.
        waitUntil(() -> a.nameText.getText().toString().equals("Asha Patil"));
        assertEquals("Centre Teacher", a.designationText.getText().toString());
        assertEquals("asha.patil@staff.example", a.emailText.getText().toString());
        assertEquals("2018-06-01", a.joiningDateText.getText().toString());
        assertEquals("3", a.leaveTakenText.getText().toString());
        assertEquals("Community hall, Kasba Peth, Pune", a.centerDetailsText.getText().toString());
        assertEquals("App Version 1.0", a.appVersionText.getText().toString());
        assertEquals("My Profile", a.getActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, a.logoutButton.getVisibility());
        a.logoutButton.performClick();
        // The logout click shows a confirmation dialog rather than logging out at once; that
        // dialog is the latest one shown.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits for the activity to finish before it reads the next started intent, so it
        // sees the login screen that logout launched.
        waitUntil(a::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // A fresh SessionPreferences reads the stored flag, which proves logout cleared it in
        // storage and not just on screen.
        assertFalse(new SessionPreferences(a).isLoggedIn());
    }
}
