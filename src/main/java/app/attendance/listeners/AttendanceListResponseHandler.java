/*
 * Parses the attendance-list reply for the attendance pager. On success "1", each element of
 * prakalpa_attendance_array becomes an AttendanceItem appended to the pager's attendanceList. A
 * new AttendanceAdapter over that list is then installed on attendanceRecycler on the UI thread.
 * Any other success value shows the server's message field as a short toast. A JSONException stops
 * the loop at that element and is only logged; items added before it stay in the list, but no
 * adapter is set.
 */
package app.attendance.listeners;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.AttendanceAdapter;
import app.announcement.model.AttendanceItem;
import app.api.ResponseListener;
import beldevan.com.myzucol.activity.ActivityAttandancePager;

public class AttendanceListResponseHandler implements ResponseListener {
    @Override
    public void onResponse(String result) {
        Log.w("Attndance Response", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("success").equals("1")) {
                // getJSONArray throws when the key is absent, so a success reply without this
                // array adds nothing and sets no adapter.
                JSONArray attendanceArray = jsonObject.getJSONArray("prakalpa_attendance_array");
                // Items are appended to whatever attendanceList already holds; nothing here clears
                // it first.
                for (int i = 0; i < attendanceArray.length(); i++) {
                    JSONObject currentObject = attendanceArray.getJSONObject(i);
                    AttendanceItem attendanceItem = new AttendanceItem();
                    // Each getString throws JSONException if its key is missing, so every element
                    // must carry all the keys read in this loop.
                    attendanceItem.image1 = currentObject.getString("image1");
                    attendanceItem.image2 = currentObject.getString("image2");
                    attendanceItem.image3 = currentObject.getString("image3");
                    attendanceItem.image4 = currentObject.getString("image4");
                    attendanceItem.image5 = currentObject.getString("image5");
                    currentObject.getString("remark_by");
                    currentObject.getString("remark");
                    currentObject.getString("latitude");
                    currentObject.getString("longitude");
                    currentObject.getString("address");
                    attendanceItem.visitorName = currentObject.getString("visitor_name");
                    attendanceItem.teachingDetail = currentObject.getString("teaching_detail");
                    attendanceItem.totalAttendance = currentObject.getString("total_attendance");
                    attendanceItem.totalAttendanceBoy = currentObject.getString("total_attendance_boy");
                    attendanceItem.totalAttendanceGirl = currentObject.getString("total_attendance_girl");

                    pager.attendanceList.add(attendanceItem);
                }

                if (pager != null) {
                    pager.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Update adaptor
                            AttendanceAdapter attendanceAdapter = new AttendanceAdapter(pager, pager.attendanceList);
                            // The cache size equals the item count, so with 12 items up to 12
                            // off-screen rows are kept instead of being rebound.
                            pager.attendanceRecycler.setItemViewCacheSize(pager.attendanceList.size());
                            pager.attendanceRecycler.setAdapter(attendanceAdapter);
                        }
                    });
                }
            } else {
                Toast.makeText(pager, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public AttendanceListResponseHandler(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;
}
