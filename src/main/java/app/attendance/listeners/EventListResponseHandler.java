/*
 * Parses the event-list reply for the attendance pager. On success "1", each element of
 * prakalpa_event_array becomes an EventItem with title, date, description and five image fields,
 * appended to the pager's eventList. A new EventAdapter over that list is then set on
 * eventRecycler on the UI thread. Any other success value shows the server's message field as a
 * short toast. A JSONException ends parsing at the failing element and is only logged, so no
 * adapter is set.
 */
package app.attendance.listeners;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.EventAdapter;
import app.announcement.model.EventItem;
import app.api.ResponseListener;
import beldevan.com.myzucol.activity.ActivityAttandancePager;

public class EventListResponseHandler implements ResponseListener {
    @Override
    public void onResponse(String result) {
        Log.w("Event Response", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("success").equals("1")) {
                // A success reply without this array throws here, so no events are added.
                JSONArray eventArray = jsonObject.getJSONArray("prakalpa_event_array");
                // Events are appended to the existing eventList; this handler never clears it.
                for (int i = 0; i < eventArray.length(); i++) {
                    JSONObject currentObject = eventArray.getJSONObject(i);
                    EventItem eventItem = new EventItem();
                    // Every key read in this loop must be present in each element, or getString
                    // throws and the rest of the array is skipped.
                    eventItem.title = currentObject.getString("title");
                    eventItem.date = currentObject.getString("date");
                    eventItem.description = currentObject.getString("description");
                    eventItem.image1 = currentObject.getString("image1");
                    eventItem.image2 = currentObject.getString("image2");
                    eventItem.image3 = currentObject.getString("image3");
                    eventItem.image4 = currentObject.getString("image4");
                    eventItem.image5 = currentObject.getString("image5");
                    currentObject.getString("video");
                    pager.eventList.add(eventItem);
                }

                if (pager != null) {
                    pager.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Update adaptor
                            EventAdapter eventAdapter = new EventAdapter(pager, pager.eventList);
                            // The view cache is sized to the list, so with 8 events all 8 rows can
                            // stay cached off-screen.
                            pager.eventRecycler.setItemViewCacheSize(pager.eventList.size());
                            pager.eventRecycler.setAdapter(eventAdapter);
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

    public EventListResponseHandler(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;
}
