/*
 * Exercises the profile screen with a logged-in user set up by loginAs and a GPS last-known
 * location placed on the shadow LocationManager before launch. The tests check the profile text
 * the server returns, the confirm-then-logout path back to LoginActivity, and the update prompt
 * raised when the api.appVersion system property names a newer version. They also check the
 * request for fine location with a retry every 5 s until a fix exists, and a rule that needs two
 * back presses within 2 s to exit. The api.appVersion property is process-wide, so the update test
 * clears it in a finally block.
 */
package beldevan.com.myzucol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.api.SessionPreferences;
import beldevan.com.myzucol.activity.LoginActivity;
import beldevan.com.myzucol.activity.MainActivityProfile;

public class MainActivityProfileTest extends AppTest {

    private static String text(TextView v) {
        return v.getText().toString();
    }

    // The device's part: a location fix, else the screen's location methods retry every 5 s.
    private static MainActivityProfile open(String id, String name) {
        // The session is stored before the screen starts, since the screen reads the user at
        // launch.
        loginAs(id, name);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52043);
        fix.setLongitude(73.856744);
        // The fix carries the current time rather than zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return start(MainActivityProfile.class);
    }

    @Test // profile from the server, app version, logout via confirm -> server -> LoginActivity
    public void showsProfileAndLogsOut() {
        MainActivityProfile a = open("322", "Asha Patil");
        waitUntil(() -> text(a.userNameText).equals("Asha Patil"));
        assertEquals("322", text(a.employeeIdText));
        assertEquals("Centre Teacher", text(a.designationText));
        assertEquals("asha.patil@staff.example", text(a.emailText));
        assertEquals("9876500322", text(a.mobileText));
        assertEquals("1990-04-12", text(a.birthDateText));
        assertEquals("Education", text(a.departmentText));
        assertEquals("12", text(a.leaveBalanceText));
        assertEquals("Kasba Peth Learning Centre", text(a.centerNameText));
        assertEquals("Community hall, Kasba Peth, Pune", text(a.centerDetailsText));
        // The version shown is the app's own, which the server's default version matches, so no
        // update prompt appears.
        assertEquals("App Version 1.0", text(a.appVersionText));
        // The latest dialog is expected to have closed once the profile loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, a.logoutButton.getVisibility());
        a.logoutButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure ?", shadowOf(confirm).getMessage().toString());
        // The positive button sends the logout to the server; only after the reply does the screen
        // finish and open LoginActivity.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(a::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertFalse(new SessionPreferences(a).isLoggedIn());
    }

    @Test // a newer server version prompts; its button logs out and opens the new APK's address
    public void newerVersionPromptsUpdate() {
        // The server reports version 2.1 while this property is set, and it is cleared in finally
        // so later tests see the default.
        System.setProperty("api.appVersion", "2.1");
        try {
            MainActivityProfile a = open("325", "Meena Joshi");
            // The logout button is hidden while an update is pending, so the update dialog is the
            // only way out.
            assertEquals(View.GONE, a.logoutButton.getVisibility());
            waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(text(d.findViewById(R.id.msg)).contains("2.1"));
            // The cancel button is gone, so the prompt cannot be dismissed without updating.
            assertEquals(View.GONE, d.findViewById(R.id.bt_cancel).getVisibility());
            d.findViewById(R.id.bt_sumit).performClick();
            waitUntil(a::isFinishing);
            Intent view = nextStarted(a);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The opened address ends with the APK name built from the server's version, here
            // "MyApp_V_2.1.apk", and the session is logged out before leaving.
            assertTrue(view.getDataString().endsWith("/MyApp_V_2.1.apk"));
            assertFalse(new SessionPreferences(a).isLoggedIn());
        } finally {
            System.clearProperty("api.appVersion");
        }
    }

    @Test // without fine location the screen asks for it; with no fix yet it tries again after 5 s
    public void locationPermissionAndRetry() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        loginAs("322", "Asha Patil");
        // The activity is built by hand with no location fix, so the first lookup finds nothing
        // and the retry can be observed.
        MainActivityProfile a = Robolectric.buildActivity(MainActivityProfile.class).create().start().resume().get();
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The looper must go idle within 100 tasks, which shows the missing fix is retried by a
        // delayed post rather than by immediate reposts.
        assertTrue(idlesWithinTasks(100));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52043);
        shadowOf(a.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Advancing 5 s runs the retry, which now reads the fix placed after launch and stores its
        // latitude as the string "18.52043".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("18.52043", a.lat);
    }

    @Test // double-back rule: a lone back toasts and stays; two within 2 s exit
    public void doubleBackExits() {
        MainActivityProfile a = open("322", "Asha Patil");
        a.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Moving the first press 2.5 s into the past puts it outside the 2 s window, so the next
        // press toasts again and stays; the third press, within 2 s of the second, exits.
        a.lastBackPressTime -= 2500;
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
