/*
 * Covers the login screen from typed credentials to its outcome. The login helper types a mobile
 * number and password and taps the button. The tests then check each outcome: the session values
 * SessionPreferences reads back and the MainActivity start on success, field errors raised in
 * order on empty input, and the server's message in a dialog on bad credentials. The last two also
 * check that the session stays logged out and the screen stays open.
 */
package beldevan.com.myzucol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.SessionPreferences;
import beldevan.com.myzucol.activity.LoginActivity;

public class LoginActivityTest extends AppTest {

    /**
     * Starts a fresh LoginActivity for each call, so every test begins from empty fields.
     */
    private LoginActivity login(String mobile, String password) {
        LoginActivity a = start(LoginActivity.class);
        a.mailIdInput.setText(mobile);
        a.passwordInput.setText(password);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    @Test // right credentials store the profile keys and the login flag, then MainActivity
    public void rightCredentialsOpenMain() {
        LoginActivity a = login("9876500322", "asha322");
        // Login finishes the screen only after the server reply, so the test polls for it before
        // reading the started intent.
        waitUntil(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        SessionPreferences s = new SessionPreferences(a);
        // The raw preferences are read for the email and centre name keys, for which no getter is
        // used here.
        SharedPreferences p = s.prefs;
        assertTrue(s.isLoggedIn());
        assertEquals("322", s.getUserId());
        assertEquals("Asha Patil", s.getUserName());
        assertEquals("asha.patil@staff.example", p.getString("email", null));
        assertEquals("teacher", s.getLoginType());
        assertEquals("Kasba Peth Learning Centre", p.getString("CenterName", null));
    }

    @Test // without the phone-state permission the login button still logs in
    public void logsInWithoutPhoneState() {
        // The permission is denied before the screen starts, so the click runs without phone-state
        // access.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity a = login("9876500322", "asha322");
        waitUntil(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test // empty mobile, then empty password, flagged on the field before any request
    public void emptyFieldsFlaggedWithoutRequest() {
        // With both fields empty only the mobile field gets an error; the password check is
        // reached only once the mobile number is present.
        LoginActivity a = login("", "");
        assertEquals("Please enter your regsitered mobile no", a.mailIdInput.getError().toString());
        assertNull(a.passwordInput.getError());
        a.mailIdInput.setText("9876500322");
        a.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter your correct password", a.passwordInput.getError().toString());
        // No dialog of any kind means no request was started for either empty case.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(!new SessionPreferences(a).isLoggedIn() && !a.isFinishing());
    }

    @Test // wrong credentials show the server's details in the one-button dialog
    public void wrongCredentialsShowDetails() {
        LoginActivity a = login("9876500322", "wrong");
        // A dialog may appear before the message dialog is built, so the wait also requires the
        // msg view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Invalid mobile/email or password", ((TextView) d.findViewById(R.id.msg)).getText().toString());
        // The submit button is hidden, leaving cancel as the only button.
        assertEquals(View.GONE, d.findViewById(R.id.bt_sumit).getVisibility());
        d.findViewById(R.id.bt_cancel).performClick();
        // Cancel closes the dialog but leaves the user logged out on the same screen.
        assertTrue(!d.isShowing() && !a.isFinishing() && !new SessionPreferences(a).isLoggedIn());
    }
}
