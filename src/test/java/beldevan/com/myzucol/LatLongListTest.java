/*
 * Checks the coordinate list screen against the in-memory ApiServer and a static Geocoding table
 * that maps address strings to latitude/longitude pairs. The rows come from the server's list, and
 * each row's upload button geocodes two addresses and sends the results. The test then reads the
 * server's private users map by reflection to see which keys were stored. Geocoding.FOUND is
 * static, so each test clears it before adding the addresses it should resolve.
 */
package beldevan.com.myzucol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import backend.ApiServer;
import beldevan.com.myzucol.activity.ActivityLatLongList;

public class LatLongListTest extends AppTest {

    /**
     * findViewsWithText matches views whose text contains the id, and the first match's parent is
     * taken as the row; null means the row is not listed yet.
     */
    static View row(ActivityLatLongList a, String id) {
        ArrayList<View> found = new ArrayList<>();
        a.recyclerView.findViewsWithText(found, id, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    @SuppressWarnings("unchecked")
    Map<String, String> stored(String id) throws Exception {
        Field users = ApiServer.class.getDeclaredField("users");
        users.setAccessible(true);
        return ((Map<String, Map<String, String>>) users.get(server)).get(id);
    }

    @Test // rows from the GET; the button sends both geocoded pairs, each to its own key, then the list reloads
    public void rowSendsBothCoordinatePairsAndReloads() throws Exception {
        // Clears entries a previous test may have left in the static table, so only the addresses
        // below resolve.
        Geocoding.FOUND.clear();
        Geocoding.FOUND.put("Flat 4, Kothrud, Pune, Maharashtra", new double[]{18.5074, 73.8077});
        Geocoding.FOUND.put("12 Shaniwar Peth, Pune, Maharashtra", new double[]{18.5196, 73.8553});
        ActivityLatLongList a = start(ActivityLatLongList.class);
        waitUntil(() -> row(a, "325") != null);
        for (String id : new String[]{"322", "319", "325"}) {
            assertEquals(View.VISIBLE, row(a, id).findViewById(R.id.bt_upload).getVisibility());
        }
        // Serial numbers follow list order, and user 325 is the third row.
        assertEquals("3", ((TextView) row(a, "325").findViewById(R.id.s_no)).getText().toString());
        View old = row(a, "322");
        old.findViewById(R.id.bt_upload).performClick();
        // The clicked row view leaves the list and a fresh row for 322 appears, which shows the
        // list was rebuilt after the send.
        waitUntil(() -> old.getParent() == null && row(a, "322") != null);
        Map<String, String> u = stored("322");
        // The first address's pair lands under the c_ keys and the second under the p_ keys.
        assertEquals("18.5074/73.8077", u.get("c_latitude") + "/" + u.get("c_longitude"));
        assertEquals("18.5196/73.8553", u.get("p_latitude") + "/" + u.get("p_longitude"));
    }

    @Test // an address that finds nothing is named in a toast and nothing is sent
    public void addressNotFoundShowsToastAndSendsNothing() throws Exception {
        Geocoding.FOUND.clear();
        Geocoding.FOUND.put("Deccan Gymkhana, Pune, Maharashtra", new double[]{18.5167, 73.8415});
        ActivityLatLongList a = start(ActivityLatLongList.class);
        waitUntil(() -> row(a, "319") != null);
        // The dialog count is taken first, so an unchanged count after the click proves no dialog,
        // such as one for a request, was opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        row(a, "319").findViewById(R.id.bt_upload).performClick();
        assertEquals("Address not found : Civil Lines, Nagpur, Maharashtra", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The missing key shows nothing was written for 319.
        assertNull(stored("319").get("c_latitude"));
    }
}
