package beldevan.com.myzucol;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.SessionPreferences;
import backend.ApiServer;

/** Base of the app's tests: the backend stand-in in-process, api.base pointed at it, and helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.Geocoding.class)
public abstract class AppTest {

    /**
     * The device's geocoder (ShadowGeocoder's answers are per instance, and the app makes new
     * ones): a position is named by its coordinates; an address name finds its place in FOUND, or
     * nothing.
     */
    @Implements(Geocoder.class)
    public static class Geocoding {
        static final Map<String, double[]> FOUND = new HashMap<>();

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, String.format(Locale.US, "Near %.4f,%.4f", lat, lng));
            return List.of(a);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> list = new ArrayList<>();
            if (FOUND.containsKey(name)) {
                Address a = new Address(Locale.US);
                a.setLatitude(FOUND.get(name)[0]);
                a.setLongitude(FOUND.get(name)[1]);
                list.add(a);
            }
            return list;
        }
    }

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.port());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: replies arrive on OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper's due tasks one at a time; true when it goes idle within max of them. */
    protected static boolean idlesWithinTasks(int max) {
        for (int tasks = 0; tasks < max; tasks++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Stores the keys a successful login stores. */
    protected static void loginAs(String userId, String name) {
        SessionPreferences session = new SessionPreferences(RuntimeEnvironment.getApplication());
        session.prefs.edit().putString("userId", userId).putString("userName", name).apply();
        session.setLoginFlag(true);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
