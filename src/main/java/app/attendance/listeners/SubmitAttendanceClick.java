/*
 * Sends one attendance record when the confirm button in the submit dialog is clicked. It first
 * closes the dialog. It then gathers text fields, the stored ids, location strings and up to five
 * image files from the pager into two maps. These go to ApiClient as a multipart POST, and
 * AttendanceUploadResponse handles the reply.
 */
package app.attendance.listeners;

import android.app.Dialog;
import android.view.View;

import java.io.File;
import java.util.HashMap;

import app.api.ApiClient;
import app.api.SessionPreferences;
import beldevan.com.myzucol.activity.ActivityAttandancePager;

public class SubmitAttendanceClick implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The dialog is cancelled before the upload starts, so it is already closed while the
        // request is running.
        dialog.cancel();

        // Make Upload Data HashMap
        HashMap<String, String> postData = new HashMap<>();
        HashMap<String, File> filesData = new HashMap<>();

        // The user id comes from SessionPreferences, and the ids come from
        // PrakalpaDetailsResponseHandler; every other value is the text currently shown in the
        // pager's fields.
        postData.put("user_id", new SessionPreferences(pager).getUserId());
        postData.put("prakalpa_id", pager.prakalpaId);
        postData.put("prakalpa_name", pager.areaField.getText().toString());
        postData.put("prakalpa_time_from", pager.timeStartField.getText().toString());
        postData.put("prakalpa_time_to", pager.timeEndField.getText().toString());
        postData.put("teacher_id", pager.teacherId);
        postData.put("teacher_name", pager.teacherNameField.getText().toString());
        postData.put("total_enrolment", pager.totalStudentsField.getText().toString());
        postData.put("total_enrolment_boy", pager.boysCountField.getText().toString());
        postData.put("total_enrolment_girl", pager.girlsCountField.getText().toString());
        postData.put("date", pager.autoDateField.getText().toString());
        postData.put("total_attendance", pager.totalPresentField.getText().toString());
        postData.put("total_attendance_boy", pager.presentBoysField.getText().toString());
        postData.put("total_attendance_girl", pager.presentGirlsField.getText().toString());
        postData.put("teaching_detail", pager.topicField.getText().toString());

        // image1 is added without a check, while image2 to image5 are added only when their file
        // exists. With photos in the first three slots, the keys sent are image1, image2 and
        // image3.
        filesData.put("image1", pager.imageFile1);
        if (pager.imageFile2.exists()) {
            filesData.put("image2", pager.imageFile2);
        }
        if (pager.imageFile3.exists()) {
            filesData.put("image3", pager.imageFile3);
        }
        if (pager.imageFile4.exists()) {
            filesData.put("image4", pager.imageFile4);
        }
        if (pager.imageFile5.exists()) {
            filesData.put("image5", pager.imageFile5);
        }

        // Location values are taken as strings already held on the pager; this listener does not
        // look them up.
        postData.put("latitude", pager.latitude);
        postData.put("longitude", pager.longitude);
        postData.put("address", pager.address);
        postData.put("visitor_name", pager.visitorField.getText().toString());

        ApiClient apiClient = new ApiClient(pager);
        // The listener is assigned before postMultipart so that the upload reply reaches
        // AttendanceUploadResponse for this pager.
        apiClient.listener = new AttendanceUploadResponse(pager);
        apiClient.postMultipart(postData, "https://employee.portal.example/new_api/insertPrakalpaDetail.php", filesData);
    }

    public SubmitAttendanceClick(ActivityAttandancePager pager, Dialog dialog) {
        this.pager = pager;
        this.dialog = dialog;
    }

    public final ActivityAttandancePager pager;
    public final Dialog dialog;
}
