/*
 * Checks the splash screen's delayed routing by driving the main looper to exact uptimes. The
 * routed helper notes the uptime before launch and confirms that nothing has started at 4.9 s and
 * that the next screen, started with new-task and clear-task flags, has opened by 5.1 s. The next
 * screen depends on state set between calls: login when logged out, main once logged in, the
 * permission screen when one permission is denied. Other tests check that back before the delay
 * opens nothing, and that offline the splash shows a non-cancelable network dialog whose positive
 * button finishes it.
 */
package beldevan.com.myzucol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import beldevan.com.myzucol.activity.ActivitySplash;
import beldevan.com.myzucol.activity.LoginActivity;
import beldevan.com.myzucol.activity.PermissionActivity;

public class SplashTest extends AppTest {

    /**
     * Converts an absolute uptime into the remaining duration and runs every main-looper task due
     * by then.
     */
    private static void idleTo(long time) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(time - SystemClock.uptimeMillis()));
    }

    private static String routed() {
        // Taken before start so both deadlines are measured from launch.
        long posted = SystemClock.uptimeMillis();
        ActivitySplash splash = start(ActivitySplash.class);
        // At 4900 ms the 5 s delay has not passed, so nothing may have started; at 5100 ms it has.
        idleTo(posted + 4900);
        assertNull(nextStarted(splash));
        idleTo(posted + 5100);
        Intent next = nextStarted(splash);
        // Both flags are set, so the next screen replaces the task instead of stacking on the
        // splash.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    // after 5 s: logged out -> login, logged in -> main, a permission missing -> permission screen
    @Test
    public void routesAfterFiveSeconds() {
        assertEquals(LoginActivity.class.getName(), routed());
        loginAs("319", "Ravi");
        assertEquals(MainActivity.class.getName(), routed());
        // Being logged in is not enough once READ_CALL_LOG is missing; the permission screen wins.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CALL_LOG);
        assertEquals(PermissionActivity.class.getName(), routed());
    }

    // back within the five seconds closes the splash, and no screen opens after it
    @Test
    public void backBeforeFiveSecondsOpensNothing() {
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        splash.get().onBackPressed();
        // The splash is taken through destroy before the clock moves past 5 s, so any pending
        // route would fire after it is gone.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(nextStarted(splash.get()));
    }

    // offline the splash shows the network dialog, routes nowhere, and its Ok closes the splash
    @Test
    public void offlineShowsNetworkDialogWhoseOkFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the splash.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivitySplash splash = start(ActivitySplash.class);
        // Six seconds passes the routing delay, showing that offline nothing is routed at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(nextStarted(splash));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.network), shadowOf(dialog).getTitle().toString());
        assertEquals(splash.getString(R.string.networkMessage), shadowOf(dialog).getMessage().toString());
        // The dialog cannot be cancelled, so its Ok button is the only way forward.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(splash.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the queued work lets the button's handler close the dialog and finish the
        // splash.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }
}
