/*
 * Fills the attendance pager's header fields from the project-details reply when success equals
 * "1": the project name, start and end times, teacher name and enrolment totals. It also stores
 * the project and teacher ids on the pager for a later submission. If a key is missing, a
 * JSONException stops the filling at that field and is only logged, so earlier fields keep their
 * new values.
 */
package app.attendance.listeners;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResponseListener;
import beldevan.com.myzucol.activity.ActivityAttandancePager;

public class PrakalpaDetailsResponseHandler implements ResponseListener {
    @Override
    public void onResponse(String result) {
        Log.w("Response", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("success").equals("1")) {
                // These ids are read back by SubmitAttendanceClick and sent as prakalpa_id and
                // teacher_id.
                pager.prakalpaId = jsonObject.getString("prakalpa_id");
                pager.teacherId = jsonObject.getString("teacher_id");
                pager.areaField.setText(jsonObject.getString("prakalpa_name"));
                pager.timeStartField.setText(jsonObject.getString("prakalpa_time_from"));
                pager.timeEndField.setText(jsonObject.getString("prakalpa_time_to"));
                pager.teacherNameField.setText(jsonObject.getString("teacher_name"));
                pager.totalStudentsField.setText(jsonObject.getString("total_enrolment"));
                pager.boysCountField.setText(jsonObject.getString("total_enrolment_boy"));
                pager.girlsCountField.setText(jsonObject.getString("total_enrolment_girl"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PrakalpaDetailsResponseHandler(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;
}
