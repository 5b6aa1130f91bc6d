/*
 * Checks the app's ApiClient, which posts a form, shows a loading dialog while the request runs,
 * and hands the reply body to its listener. The post helper records each body along with the
 * looper it arrived on. It also asserts that the dialog opens at once. The tests then cover
 * delivery on the main thread, two overlapping requests on one client, and a server that has been
 * stopped.
 */
package beldevan.com.myzucol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;

public class ApiClientTest extends AppTest {

    /**
     * Filled by the listener, one entry per call, in the order the replies are delivered.
     */
    final List<String> bodies = new ArrayList<>();
    final List<Looper> loopers = new ArrayList<>();

    ApiClient post(String userId) {
        // The client is built on its own freshly created activity, which hosts the loading dialog.
        ApiClient client = new ApiClient(Robolectric.buildActivity(Activity.class).setup().get());
        client.listener = body -> {
            bodies.add(body);
            loopers.add(Looper.myLooper());
        };
        HashMap<String, String> form = new HashMap<>();
        form.put("user_id", userId);
        // The address is not the local server's, yet the reply is expected to carry that server's
        // profile data for the user.
        client.postForm(form, "https://employee.portal.example/new_api/profile.php");
        // The dialog must be the newest one shown as soon as postForm returns, before any reply
        // arrives.
        assertSame(client.loadingDialog.dialog, ShadowDialog.getLatestDialog());
        assertTrue(client.loadingDialog.isShowing());
        return client;
    }

    @Test // the reply's body reaches the listener on the main thread, the loading dialog closed
    public void replyReachesListenerOnMainThread() {
        ApiClient client = post("322");
        waitUntil(() -> !bodies.isEmpty());
        assertTrue(bodies.get(0).contains("\"full_name\":\"Asha Patil\""));
        // The looper recorded inside the listener must be the main one, even though the reply came
        // in on another thread.
        assertSame(Looper.getMainLooper(), loopers.get(0));
        assertFalse(client.loadingDialog.isShowing());
    }

    @Test // two overlapping requests on one client leave no loading dialog showing
    public void overlappingRequestsLeaveNoDialog() {
        ApiClient client = post("322");
        HashMap<String, String> form = new HashMap<>();
        form.put("user_id", "319");
        // The second request starts while the first is still pending, so the two loading phases
        // overlap on one client.
        client.postForm(form, "https://employee.portal.example/new_api/profile.php");
        waitUntil(() -> bodies.size() == 2);
        // Every dialog ever shown must be closed, not just the latest, so a dialog left behind by
        // the first request would fail this check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test // a request to a stopped server closes the loading dialog and never calls the listener
    public void stoppedServerClosesDialogWithoutListener() {
        // Stopped before posting, so the request fails; the test expects the dialog to close and
        // the listener never to run.
        server.stop();
        ApiClient client = post("322");
        waitUntil(() -> !client.loadingDialog.isShowing());
        assertEquals(0, bodies.size());
    }
}
