/*
 * Drives the notifications screen, which swaps an announcements fragment and an attendance-history
 * fragment into one container, against the in-process API server. The helpers open the screen as a
 * user, find whichever fragment is showing, and wait on the row views of its list. Those row views
 * are the children of the first child of the fragment's recyclerView. seedAnnouncements restarts
 * the server on a temporary data folder so that a test can control the announcement list. The post
 * helper sends forms straight to the server, which lets a test create records before the screen
 * loads them.
 */
package beldevan.com.myzucol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

import app.announcement.AnnouncementFragment;
import app.attendance.listeners.NotificationHistoryFragment;
import backend.ApiServer;
import beldevan.com.myzucol.activity.ActivityAllNotification;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class AnnouncementsTest extends AppTest {
    /**
     * Relative path, resolved against the working directory, to the seed files copied by
     * seedAnnouncements.
     */
    static final String SEED = "stubs/server/backend/";

    /**
     * JUnit deletes the folder after each test, so seeded data never leaks into the next test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by open, or directly by a test, and read by tab and list; it must be set before either
     * is called.
     */
    ActivityAllNotification screen;

    ViewGroup open(String user, int n) {
        loginAs(user, "User " + user);
        screen = start(ActivityAllNotification.class);
        return rows(n);
    }

    ViewGroup rows(int n) {
        // tab() is checked first because list() dereferences the fragment. The count is of row
        // views actually laid out, so n must match what the screen renders.
        waitUntil(() -> tab() != null && list() != null && list().getChildCount() == n);
        return list();
    }

    Fragment tab() {
        return screen.getFragmentManager().findFragmentById(R.id.contain_main);
    }

    ViewGroup list() {
        // Any fragment that is not an AnnouncementFragment is cast to NotificationHistoryFragment,
        // so list() assumes one of these two is showing.
        View rv = tab() instanceof AnnouncementFragment a ? a.recyclerView : ((NotificationHistoryFragment) tab()).recyclerView;
        // A null recyclerView means the fragment has not built its views yet; returning null lets
        // rows() keep waiting instead of failing.
        return rv == null ? null : (ViewGroup) ((ViewGroup) rv).getChildAt(0);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * With no lines given, announcements.txt is written empty, which is how
     * emptyTabsShowServerDetails gets an empty list.
     */
    void seedAnnouncements(String... lines) throws Exception {
        File dir = tmp.newFolder();
        for (String f : new String[]{"users.txt", "centres.txt", "shifts.txt"}) {
            Files.copy(Path.of(SEED + f), dir.toPath().resolve(f));
        }
        Files.write(dir.toPath().resolve("announcements.txt"), List.of(lines));
        // The running server holds its data, so it is stopped and a new one started with api.data
        // pointing at the copied folder.
        server.stop();
        System.setProperty("api.data", dir.getPath());
        try {
            server = ApiServer.start(0);
        } finally {
            // The property is cleared even if start fails, so later server starts read their
            // default data.
            System.clearProperty("api.data");
        }
        // Port 0 lets the new server pick a free port, so api.base must be pointed at it again.
        System.setProperty("api.base", "http://127.0.0.1:" + server.port());
    }

    @Test // title, poster, date, shortened unread description, image, video; a pull reloads
    public void listShowsAnnouncementsAndPullReloads() {
        ViewGroup list = open("322", 3);
        View row = list.getChildAt(0);
        assertEquals("Republic Day celebration", text(row, R.id.tv_title));
        assertEquals("( Posted By : Head Office )", text(row, R.id.tv_posted));
        assertEquals("2025-01-20", text(row, R.id.tv_date));
        // An unread description is cut short and ends in "... Continue"; the tap test relies on
        // the same row.
        assertEquals("All centres will hold a flag hoisting at 8 am on 2... Continue", text(row, R.id.tv_des));
        ImageView image = row.findViewById(R.id.img_link);
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, row.findViewById(R.id.videoView).getVisibility());
        View second = list.getChildAt(1);
        assertEquals(View.GONE, second.findViewById(R.id.img_link).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.videoView).getVisibility());

        View refresh = ((AnnouncementFragment) tab()).refreshLayout;
        long t = SystemClock.uptimeMillis();
        // A down at y=10, a move to y=400 and an up there make a 390-pixel downward drag at x=50,
        // the gesture that triggers pull-to-refresh.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        // A different view object in the first position shows the list was rebuilt from a reload,
        // not just left as it was.
        waitUntil(() -> list().getChildCount() == 3 && list().getChildAt(0) != row);
        assertEquals("Republic Day celebration", text(list().getChildAt(0), R.id.tv_title));
    }

    @Test // a tap on an unread description opens it and tells the server; the next load shows it read
    public void tapOnUnreadDescriptionMarksItRead() {
        TextView des = open("322", 3).getChildAt(0).findViewById(R.id.tv_des);
        des.performClick();
        assertTrue(des.getText().toString().endsWith("through the app on the same day. Less"));
        // The log tag marks the reply to the read request, so the reload below happens after the
        // server has recorded the read.
        waitUntil(() -> !ShadowLog.getLogsForTag("Read Response").isEmpty());
        screen.findViewById(R.id.rd_announce).performClick();
        ViewGroup list = rows(3);
        // A new row view rules out the expanded text of the old view passing the check below.
        assertNotSame(des, list.getChildAt(0).findViewById(R.id.tv_des));
        String read = text(list.getChildAt(0), R.id.tv_des);
        // A read description is shown in full with no "Continue" or "Less" suffix, while the
        // unread second row keeps its "Continue".
        assertTrue(read.startsWith("All centres") && read.endsWith("on the same day."));
        assertTrue(text(list.getChildAt(1), R.id.tv_des).endsWith("Continue"));
    }

    @Test // the player is cued with the link's id after '=' (up to '&')
    public void videoIsCuedByLinkId() throws Exception {
        // The first line is a header. The record leaves the image empty and its video link holds
        // "v=q1W2e3&t=30s", so the expected id stops at the '&'.
        seedAnnouncements("# notification_id|notification_date|notification_for|notification_description|posted_by|image|video_link",
                "7|2025-02-01|Training|Watch before Monday.|Head Office||https://www.youtube.com/watch?v=q1W2e3&t=30s");
        YouTubePlayerView video = open("322", 1).getChildAt(0).findViewById(R.id.videoView);
        assertEquals("q1W2e3", video.legacyTubePlayerView.getYouTubePlayer().videoId);
        assertEquals("YouTube video q1W2e3", video.legacyTubePlayerView.getText().toString());
    }

    @Test // the history tab lists serial number, date and check-in time per record
    public void historyTabListsRecords() throws Exception {
        String base = "http://127.0.0.1:" + server.port() + "/new_api/";
        // The lazy pattern keeps the digits of the first shift_id in the reply; if nothing
        // matches, the whole reply would be left unchanged.
        String shift = post(base + "attendance_history.php", "user_id=322").replaceAll(".*?\"shift_id\":\"(\\d+)\".*", "$1");
        String reply = post(base + "check_in_out.php", "user_id=322&shift_id=" + shift + "&type=In&latitude=18.52043&longitude=73.856744");
        // The check-in reply carries its time as HH:mm, which the history row must show.
        String time = reply.replaceAll(".*Checked In at (\\d\\d:\\d\\d).*", "$1");
        open("322", 3);
        screen.findViewById(R.id.rd_noti).performClick();
        // After the check-in above, the history tab holds four rows, and the new record comes
        // first with serial number 1 and today's date.
        View row = rows(4).getChildAt(0);
        assertEquals("1", text(row, R.id.sNo));
        assertEquals(LocalDate.now().toString(), text(row, R.id.mail_date));
        assertEquals(time, text(row, R.id.checkIn));
        assertEquals("2026-12-15", text(list().getChildAt(1), R.id.mail_date));
    }

    @Test // with nothing to list, each tab shows the server's details; a later load hides them
    public void emptyTabsShowServerDetails() throws Exception {
        seedAnnouncements();
        loginAs("322", "Asha");
        screen = start(ActivityAllNotification.class);
        waitUntil(() -> tab() instanceof AnnouncementFragment f && f.emptyText.getVisibility() == View.VISIBLE);
        AnnouncementFragment a = (AnnouncementFragment) tab();
        assertEquals("No announcements yet", a.emptyText.getText().toString());
        assertEquals(View.GONE, a.contentLayout.getVisibility());
        // Switching to an id the server does not know before opening the history tab makes its
        // reply carry an error, which the tab shows instead of rows.
        loginAs("999", "Nobody");
        screen.findViewById(R.id.rd_noti).performClick();
        waitUntil(() -> tab() instanceof NotificationHistoryFragment h && h.emptyText.getVisibility() == View.VISIBLE);
        NotificationHistoryFragment h = (NotificationHistoryFragment) tab();
        assertEquals("Unknown user 999", h.emptyText.getText().toString());
        loginAs("322", "Asha");
        // Logging back in and reloading directly checks that a non-empty load hides the details
        // text again.
        h.loadHistory();
        rows(4);
        assertEquals(View.GONE, h.emptyText.getVisibility());
    }

    /**
     * Sends a URL-encoded form body and returns the reply as UTF-8 text. Turning output on makes
     * HttpURLConnection send a POST. Reading the input stream sends the request, and it throws on
     * an error status.
     */
    static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
