/*
 * Checks the permission screen, which asks for five permissions with request code 101 and moves on
 * only when all are granted. The askAll helper denies all five, starts the screen, taps its button
 * and checks the request. Each test then feeds a permission result and also grants permissions on
 * the shadow application, because the pause and resume that follow let the screen check the grants
 * again. The next screen depends on the session: login when logged out, main once loginAs has
 * stored a user.
 */
package beldevan.com.myzucol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import beldevan.com.myzucol.activity.LoginActivity;
import beldevan.com.myzucol.activity.PermissionActivity;

public class PermissionActivityTest extends AppTest {

    /**
     * The request must list these five in exactly this order.
     */
    private static final String[] ALL = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.ACCESS_NETWORK_STATE};
    /**
     * Short names for the granted and denied result codes used in the result arrays.
     */
    private static final int G = PackageManager.PERMISSION_GRANTED, D = PackageManager.PERMISSION_DENIED;

    private ActivityController<PermissionActivity> askAll() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(ALL);
        ActivityController<PermissionActivity> c = Robolectric.buildActivity(PermissionActivity.class).setup();
        // With every permission denied, setup must not leave the screen on its own.
        assertNull(nextStarted(c.get()));
        c.get().findViewById(R.id.btPermission).performClick();
        PermissionsRequest request = shadowOf(c.get()).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(ALL, request.requestedPermissions);
        // Any intent started so far is discarded, so later checks see only what the result causes.
        nextStarted(c.get());
        return c;
    }

    // the button asks for the five; once all are granted the screen moves on (login, or main when logged in)
    @Test
    public void grantingAllMovesOn() {
        for (Class<?> expected : new Class<?>[] {LoginActivity.class, MainActivity.class}) {
            ActivityController<PermissionActivity> c = askAll();
            // Granting on the shadow application makes a later check agree with the all-granted
            // result passed in next.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(ALL);
            c.get().onRequestPermissionsResult(101, ALL, new int[] {G, G, G, G, G});
            c.pause().resume();
            assertEquals(expected.getName(), nextStarted(c.get()).getComponent().getClassName());
            assertNull(ShadowToast.getLatestToast());
            // The second pass runs while logged in, so it must reach MainActivity instead of
            // LoginActivity.
            loginAs("319", "Ravi");
        }
    }

    // permission-result rule: one denial shows the toast and the screen stays
    @Test
    public void deniedResultKeepsTheScreen() {
        ActivityController<PermissionActivity> c = askAll();
        // Every permission is granted except READ_CALL_LOG at index 3, which matches the single D
        // in the result array below.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(ALL[0], ALL[1], ALL[2], ALL[4]);
        c.get().onRequestPermissionsResult(101, ALL, new int[] {G, G, G, D, G});
        c.pause().resume();
        assertEquals("Please allow all permission(s) for Better user Experience", ShadowToast.getTextOfLatestToast());
        // After the denial the grant flag stays at its default value.
        assertEquals(PermissionActivity.DEFAULT_FLAG, c.get().allPermissionsGranted);
        assertNull(nextStarted(c.get()));
        assertFalse(c.get().isFinishing());
    }
}
