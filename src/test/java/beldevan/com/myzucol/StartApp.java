/*
 * Runs the app inside one Robolectric test: starts the local ApiServer, points api.base at its
 * port and grants five permissions. It then builds the splash activity, builds the activity the
 * splash started from that same intent, and saves a PNG of its drawn window under target. The
 * order matters: api.base must be set before any request goes out, and the second screen is known
 * only after the main looper has run the splash's queued work.
 */
package beldevan.com.myzucol;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.ApiServer;
import beldevan.com.myzucol.activity.ActivitySplash;

/**
 * Starts the app (README: mvn -B test -Dtest=StartApp): the backend stand-in, api.base pointed at
 * it, and Robolectric as the host launching ActivitySplash and following the screen it routes to.
 * The device's part (granted permissions) is the host's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        // The networking layer reads this property on every enqueue and puts its scheme, host and
        // port in place of each request's own.
        System.setProperty("api.base", "http://127.0.0.1:" + server.port());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Runs the tasks the splash posted with delays of up to five seconds; if none of them
        // starts an activity, next is null and getComponent() throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getSimpleName());
        View decor = activity.getWindow().getDecorView();
        // Each side is at least 1 because createBitmap rejects a zero size, which a window that
        // was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", screen.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        server.stop();
    }
}
