/*
 * Covers the main screen's attendance history and the check-in and check-out controls on the first
 * row. Helpers log a user in and wait for rows, and they feed simulated GPS fixes through the
 * shadow LocationManager. The submit helper taps a control, expects the location question,
 * confirms it and returns the server's reply. Because a message dialog stays open after each
 * reply, tap closes it first, and shown() looks for the newest dialog that has a msg view so a
 * loading dialog above it is skipped. Each simulated fix gets a later time from the shared fixTime
 * counter.
 */
package beldevan.com.myzucol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import beldevan.com.myzucol.activity.ActivityAllNotification;
import beldevan.com.myzucol.activity.ActivityProfile;
import beldevan.com.myzucol.activity.MainActivityProfile;

public class MainActivityTest extends AppTest {

    MainActivity main;
    /**
     * Increments with each simulated fix, so every new location has a later time than the one
     * before.
     */
    long fixTime = 1;

    void open(String userId, String name) {
        loginAs(userId, name);
        main = start(MainActivity.class);
        // Rows arrive from the server after launch, so the helper waits for at least one before
        // any test reads them.
        waitUntil(() -> rows().getChildCount() > 0);
    }

    ViewGroup rows() {
        // The history list's first child is the container that holds the row views; row 0 is
        // today's.
        return (ViewGroup) main.historyList.getChildAt(0);
    }

    String rowText(int id) {
        return ((TextView) rows().getChildAt(0).findViewById(id)).getText().toString();
    }

    /** Closes an open message dialog as the user would, then taps the row's control. */
    void tap(int id) {
        // The previous reply dialog must be closed first, or shown() could return it instead of
        // the dialog this tap opens.
        if (shown() != null) {
            shown().findViewById(R.id.bt_cancel).performClick();
        }
        rows().getChildAt(0).findViewById(id).performClick();
        // An always-true condition still lets waitUntil run the work the tap queued before
        // returning.
        waitUntil(() -> true);
    }

    ShadowLocationManager gps(boolean on) {
        ShadowLocationManager lm = shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE));
        // Both providers are switched together, so "off" leaves the screen with no location
        // source.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        return lm;
    }

    void fixAt(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(fixTime++);
        gps(true).simulateLocation(l);
    }

    /** The newest showing message dialog (the loading dialog may be above it). */
    static Dialog shown() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog down to the oldest.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShowing() && all.get(i).findViewById(R.id.msg) != null) {
                return all.get(i);
            }
        }
        return null;
    }

    static String msg() {
        // An empty string stands for "no message dialog open", which the submit helper polls on.
        return shown() == null ? "" : ((TextView) shown().findViewById(R.id.msg)).getText().toString();
    }

    /** Taps the row's control, expects the office-match question, submits and returns the server's reply. */
    String submit(int control, String question) {
        tap(control);
        assertEquals(question, msg());
        shown().findViewById(R.id.bt_sumit).performClick();
        // The confirmed request closes the question and the reply arrives later, so the helper
        // waits for a non-empty message.
        waitUntil(() -> !msg().isEmpty());
        return msg();
    }

    @Test // history rows from the server, today's first, with both controls; notifications, both profile screens
    public void listsHistoryAndOpensNotificationsAndProfile() {
        open("322", "Asha Patil");
        assertEquals("Asha Patil", main.nameText.getText().toString());
        assertEquals("Date : " + LocalDate.now(), rowText(R.id.tv_date));
        assertEquals("Shift Start : 09:00", rowText(R.id.tv_shift_start));
        assertEquals("Check In : ", rowText(R.id.tv_check_in));
        assertEquals(View.VISIBLE, rows().getChildAt(0).findViewById(R.id.bt_check_in).getVisibility());
        assertEquals(View.VISIBLE, rows().getChildAt(0).findViewById(R.id.bt_check_out).getVisibility());
        assertEquals(4, rows().getChildCount());
        assertEquals("Check In : 09:04", ((TextView) rows().getChildAt(1).findViewById(R.id.tv_check_in)).getText().toString());
        main.findViewById(R.id.img_notification).performClick();
        assertEquals(ActivityAllNotification.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.img_user).performClick();
        assertEquals(MainActivityProfile.class.getName(), nextStarted(main).getComponent().getClassName());
        main.nameText.performClick();
        assertEquals(ActivityProfile.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test // out before in refused, outside the radius refused, in recorded and shown, repeat blocked, out recorded
    public void checksInAndOutAtTheOffice() {
        open("322", "Asha Patil");
        fixAt(18.520430, 73.856744);
        // The question shows the fix rounded to four decimals, as in "Near 18.5204,73.8567".
        String here = "Near 18.5204,73.8567";
        assertEquals("Please check in before checking out", submit(R.id.bt_check_out, "Check Out at " + here + "?"));
        // Moving 0.01° of latitude north is about 0.01 × 111.2 km ≈ 1112 m, which is why the
        // refusal must match "11\d\d m".
        fixAt(18.530430, 73.856744);
        String far = submit(R.id.bt_check_in, "Check In at Near 18.5304,73.8567?");
        assertTrue(far, far.matches("You are 11\\d\\d m away from your office"));
        fixAt(18.520430, 73.856744);
        String reply = submit(R.id.bt_check_in, "Check In at " + here + "?");
        assertTrue(reply, reply.matches("Checked In at \\d\\d:\\d\\d"));
        // "Checked In at " is 14 characters, so substring(14) leaves the "HH:MM" time the row must
        // then show.
        waitUntil(() -> rowText(R.id.tv_check_in).equals("Check In : " + reply.substring(14)));
        // A second check-in on the same day is refused at once, with no location question before
        // it.
        tap(R.id.bt_check_in);
        assertEquals("Sorry! You cant check In again on same day", msg());
        String out = submit(R.id.bt_check_out, "Check Out at " + here + "?");
        assertTrue(out, out.matches("Checked Out at \\d\\d:\\d\\d"));
    }

    @Test // location off opens the location settings; a shift not started ("0") is refused
    public void blockedWhenLocationOffOrShiftNotStarted() {
        // User 325's history carries a shift start of "0", which the later taps test.
        open("325", "Meena Joshi");
        // Nothing has been started for a result yet, so the settings request found below comes
        // from the tap.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        gps(false);
        tap(R.id.bt_check_in);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The settings screen is opened with request code 1 while a toast asks for location.
        assertEquals(1, settings.requestCode);
        assertEquals("Turn On Location", ShadowToast.getTextOfLatestToast());
        fixAt(18.520430, 73.856744);
        tap(R.id.bt_check_in);
        assertEquals("Your Shift timing is not start!!", msg());
        tap(R.id.bt_check_out);
        assertEquals("Your Shift timing is not start!!", msg());
    }
}
