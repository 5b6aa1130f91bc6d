/*
 * Drives the attendance pager screen through a Robolectric controller, with a logged-in user and a
 * fixed last known GPS position. The helpers fill and submit the form, answer the camera or
 * gallery picker with a real PNG file, search dialog views by their text, and read the message in
 * the latest dialog. The tests cover the prefilled values, the order in which fields are
 * validated, the rules between counts, the location settings and permission paths, the language
 * tabs, and how photo results fill the three slots. The submit test reads the stored record back
 * from the server to check the location and the totals.
 */
package beldevan.com.myzucol;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.time.Duration;
import java.util.*;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public class AttendanceFormTest extends AppTest {

    /**
     * Kept static so photo() can pause and resume the same activity that pager() built. Each call
     * to pager() replaces it.
     */
    static ActivityController<ActivityAttandancePager> screen;

    /**
     * The GPS fix must be in place before setup, since the screen reads it on start. The area
     * field is filled only after the screen starts, so the test waits for it.
     */
    static ActivityAttandancePager pager() {
        loginAs("322", "Asha Patil");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5204);
        fix.setLongitude(73.8567);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        screen = Robolectric.buildActivity(ActivityAttandancePager.class).setup();
        ActivityAttandancePager p = screen.get();
        waitUntil(() -> p.areaField.getText().length() > 0);
        return p;
    }

    // Picks Camera from the control's picker; the device camera hands back a real PNG file.
    static File photo(ActivityAttandancePager p, View control) throws Exception {
        // Tapping the control opens a picker dialog, and the Camera entry is found by its text.
        control.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "Camera");
        Intent camera = nextStarted(p);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app strips "file:///" and a device resolves the rest from its working directory; here
        // that is the project, so the camera's photo is target/photoN.png.
        File png = File.createTempFile("photo", ".png", new File("target"));
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8x8 image compressed as PNG gives the app a decodable file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("file:///target/" + png.getName());
        // The result is delivered between pause and resume, the way an activity gets it when
        // returning from the camera.
        screen.pause();
        shadowOf(p).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(uri));
        screen.resume();
        return png;
    }

    /**
     * Searches the view tree depth first and clicks the first TextView whose text equals the given
     * one. If that click returns false, the search goes on to the next siblings.
     */
    static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (click(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static void tab(ActivityAttandancePager p, int id, int index) {
        ((TabLayout) p.findViewById(id)).getChildAt(index).performClick();
    }

    /**
     * Returns "" when no dialog is showing or the latest one has no msg view, so tests can compare
     * against "" when nothing is shown.
     */
    static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d == null || !d.isShowing() ? null : d.findViewById(R.id.msg);
        return msg == null ? "" : msg.getText().toString();
    }

    /**
     * The present counts, 20 and 15, fit within the prefilled 22 boys and 18 girls; they are why
     * the stored total is 35.
     */
    static void fill(ActivityAttandancePager p) {
        p.presentBoysField.setText("20");
        p.presentGirlsField.setText("15");
        p.topicField.setText("Numbers");
    }

    /**
     * Submit shows the confirm layout, whose button opens an "Are you sure ?" dialog; bt_sumit in
     * that dialog sends the upload.
     */
    static void send(ActivityAttandancePager p) {
        p.submitButton.performClick();
        p.confirmButton.performClick();
        assertEquals("Are you sure ?", message());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sumit).performClick();
        waitUntil(() -> message().endsWith("submitted"));
    }

    @Test // prefilled form, photo, confirm state and back, upload; the stored record has the location
    public void submitsPrefilledFormWithPhotoAndLocation() throws Exception {
        ActivityAttandancePager p = pager();
        // The prefilled total of 40 equals the 22 boys plus the 18 girls, so none of the count
        // rules clear these fields on load.
        assertEquals("Asha Patil 09:00 13:00 40 22 18", String.join(" ", p.teacherNameField.getText(), p.timeStartField.getText(),
                p.timeEndField.getText(), p.totalStudentsField.getText(), p.boysCountField.getText(), p.girlsCountField.getText()));
        fill(p);
        photo(p, p.uploadImageButton1);
        p.submitButton.performClick();
        assertEquals(View.VISIBLE, p.confirmLayout.getVisibility());
        // In the confirm state the inputs are disabled; the back button must enable them again and
        // bring back the submit button.
        assertFalse(p.areaField.isEnabled() || p.topicField.isEnabled());
        p.submitBackButton.performClick();
        assertTrue(p.submitButton.isShown() && p.areaField.isEnabled() && p.topicField.isEnabled());
        // The date is read before sending, as the success message and the query below both use it.
        String date = p.autoDateField.getText().toString();
        send(p);
        assertEquals("Attendance of Kasba Peth Learning Centre for " + date + " submitted", message());
        URLConnection c = new URL("http://127.0.0.1:" + server.port() + "/new_api/getPrakalpaAttendanceDetail.php").openConnection();
        c.setDoOutput(true);
        // The date is taken as dd-MM-yyyy, so a value like 05-03-2025 becomes month=2025-03.
        c.getOutputStream().write(("user_id=322&prakalpa_id=101&month=" + date.substring(6) + "-" + date.substring(3, 5)).getBytes());
        JSONObject rec = new JSONObject(new String(c.getInputStream().readAllBytes())).getJSONArray("prakalpa_attendance_array").getJSONObject(0);
        // The address comes from the test geocoder, which formats the fix to four decimals. The
        // stored total of 35 is the 20 boys plus 15 girls present.
        assertEquals("18.5204 73.8567 Near 18.5204,73.8567 35", String.join(" ", rec.getString("latitude"), rec.getString("longitude"),
                rec.getString("address"), rec.getString("total_attendance")));
        // The stored image path points into the server's uploads, showing that the photo was
        // uploaded and not just its name.
        assertTrue(rec.getString("image1").contains("/new_api/uploads/upload"));
    }

    @Test // submit flags only the first bad field in form order; the photo comes last
    public void submitFlagsFirstBadFieldInOrder() {
        ActivityAttandancePager p = pager();
        // An empty area and a bad start time both fail, but only the area is flagged, because it
        // comes first in the form.
        p.areaField.setText("");
        p.timeStartField.setText("9");
        p.submitButton.performClick();
        assertNotNull(p.areaField.getError());
        assertNull(p.timeStartField.getError());
        p.areaField.setText("Kasba Peth");
        p.submitButton.performClick();
        // The start time "9" fails its check, while the empty present-boys field stays unflagged
        // until the time is valid.
        assertNotNull(p.timeStartField.getError());
        assertNull(p.presentBoysField.getError());
        p.timeStartField.setText("9:00");
        p.submitButton.performClick();
        assertNotNull(p.presentBoysField.getError());
        fill(p);
        p.submitButton.performClick();
        // With every field valid and no photo, the missing image is reported last in a dialog and
        // the confirm state is not entered.
        assertEquals("Please upload the atleast 1 Image", message());
        assertEquals(View.GONE, p.confirmLayout.getVisibility());
    }

    @Test // validateCounts (boys+girls <= enrolled), computeTotalPresent (present <= enrolled), a new total clears
    public void countRules() {
        ActivityAttandancePager p = pager();
        // 23 boys plus the prefilled 18 girls make 41, which is above the 40 enrolled, so both
        // counts are cleared.
        p.boysCountField.setText("23");
        assertEquals("", p.boysCountField.getText().toString() + p.girlsCountField.getText());
        p.presentBoysField.setText("5");
        // The empty present-girls field adds nothing to the total.
        assertEquals("5", p.totalPresentField.getText().toString());
        p.boysCountField.setText("22");
        p.girlsCountField.setText("18");
        p.presentBoysField.setText("20");
        p.presentGirlsField.setText("19");
        // 19 present girls is above the 18 enrolled, although 20+19=39 is within 40, so only that
        // field is cleared and the total stays 20.
        assertEquals("", p.presentGirlsField.getText().toString());
        assertEquals("20", p.totalPresentField.getText().toString());
        p.presentGirlsField.setText("18");
        assertEquals("38", p.totalPresentField.getText().toString());
        // A new enrolled total clears all five count fields, whatever their values.
        p.totalStudentsField.setText("45");
        assertEquals("", "" + p.boysCountField.getText() + p.girlsCountField.getText() + p.presentBoysField.getText()
                + p.presentGirlsField.getText() + p.totalPresentField.getText());
    }

    @Test // location off opens the settings for a result; coming back from them fills no photo slot
    public void settingsResultIsNoPhoto() {
        ShadowLocationManager lm = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        // With both providers off the screen cannot get a position and opens the location settings
        // for a result.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityAttandancePager p = pager();
        ShadowActivity.IntentForResult settings = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        shadowOf(p).receiveResult(settings.intent, Activity.RESULT_OK, null);
        // Coming back from settings must not count as a photo, so uploadStep stays 0 and
        // imageFile1's path stays empty.
        assertEquals("0", p.uploadStep + p.imageFile1.getPath());
    }

    @Test // without fine location the screen asks for it; with no fix yet it tries again after 5 s
    public void locationPermissionAndRetry() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        loginAs("322", "Asha Patil");
        // Built without setup's later steps. A denied fine location makes the screen request it on
        // start.
        ActivityAttandancePager p = Robolectric.buildActivity(ActivityAttandancePager.class).create().start().resume().get();
        assertTrue(Arrays.asList(shadowOf(p).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The looper must go idle within 100 tasks, so the missing fix does not make the screen
        // repost its retry without a delay.
        assertTrue(idlesWithinTasks(100));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5204);
        shadowOf((LocationManager) p.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Moving the clock 5 s runs the delayed retry, which now finds the fix set above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("18.5204", p.latitude);
    }

    @Test // setLanguage through the Hindi/English tab
    public void languageTabSwitchesLabels() {
        ActivityAttandancePager p = pager();
        // Tab 1 switches the labels to English, and tab 0 restores the Hindi ones.
        tab(p, R.id.tab_login, 1);
        assertEquals("Center Name", p.areaField.getHint().toString());
        assertEquals("Submit", p.submitButton.getText().toString());
        tab(p, R.id.tab_login, 0);
        assertEquals("प्रकल्प का नाम", p.areaField.getHint().toString());
        assertEquals("सबमिट", p.submitButton.getText().toString());
    }

    @Test // results fill slots in order (uploadStep); a tapped photo (selectedImageIndex) is replaced; cancel toasts
    public void photoSlots() throws Exception {
        ActivityAttandancePager p = pager();
        File first = photo(p, p.uploadImageButton1);
        // The first result goes to slot 1 and sets uploadStep to 1; the slot's button hides and
        // its image layout shows.
        assertEquals(1 + first.getPath(), p.uploadStep + p.imageFile1.getPath());
        assertEquals(View.GONE, p.uploadImageButton1.getVisibility());
        assertTrue(p.ngoLayout1.isShown());
        File second = photo(p, p.uploadImageButton2);
        assertEquals(2, p.uploadStep);
        // Tapping the image in slot 1 marks it as selected, so the next result replaces slot 1 and
        // uploadStep stays 2.
        File again = photo(p, p.ngoImage1);
        assertEquals("1 2 " + again + " " + second, p.selectedImageIndex + " " + p.uploadStep + " " + p.imageFile1 + " " + p.imageFile2);
        p.uploadImageButton3.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "Gallery");
        // A cancelled gallery result shows a toast and leaves uploadStep unchanged.
        shadowOf(p).receiveResult(nextStarted(p), Activity.RESULT_CANCELED, null);
        assertEquals("Task Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(2, p.uploadStep);
    }
}
