/*
 * Sends a mark-as-read request when an announcement's description is tapped. Only items whose
 * status is exactly "Unread" are sent; the click builds a new ApiClient from the adapter's
 * context, sets ReadResponseCallback as its listener, and posts user_id and notification_id.
 */
package app.announcement;

import android.view.View;

import app.announcement.model.NotificationItem;
import app.api.ApiClient;
import app.api.NoOpProgressListener;
import app.api.PlainLoginCallbackAlt;
import app.api.SessionPreferences;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

public class ReadClickListener implements View.OnClickListener {
    public final NotificationItem notification;
    public final AnnouncementFragment.AnnouncementAdapter adapter;


    public ReadClickListener(AnnouncementFragment.AnnouncementAdapter announcementAdapter, NotificationItem notification) {
        this.adapter=announcementAdapter;
        this.notification=notification;

    }

    @Override
    public void onClick(View v) {
        // "Read" or any other value does nothing. The item's local status is not changed here, so
        // tapping again before a reload sends the request again.
        if(notification.getStatus().equals("Unread")){
            String notificationId = notification.getNotificationId();
            ApiClient apiClient = new ApiClient(adapter.context);
            apiClient.listener = new ReadResponseCallback(adapter);

            ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder<>("https://app.example/new_api/notification_read.php");

            requestBuilder.addBodyParameter("user_id", new SessionPreferences(apiClient.context).getUserId());
            requestBuilder.addBodyParameter("notification_id", notificationId);
            requestBuilder.setTag(apiClient);
            requestBuilder.setPriority(Priority.MEDIUM);

            ANRequest request = requestBuilder.build();
            request.setAnalyticsListener(new NoOpProgressListener(apiClient));
            // Unlike the list load, no loading dialog is shown; PlainLoginCallbackAlt is given the
            // client and receives the reply as a string.
            request.getAsString(new PlainLoginCallbackAlt(apiClient));
        }



    }


}
