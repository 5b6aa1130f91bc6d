package app.announcement;

import android.view.View;

import app.announcement.model.Notification2;
import app.api.ApiClient;
import app.api.NoOpProgressListenerThird;
import app.api.PlainLoginCallbackAlt;
import app.api.SessionPreferences;

import d.b.b.g_2;

/**
 * Handles a click on an announcement's description by asking the server to mark it read. The
 * response goes to ReadResponseCallback.
 */
public class ReadClickListener implements View.OnClickListener {
    public final Notification2 notification;
    public final AnnouncementFragment.AnnouncementAdapter adapter;


    public ReadClickListener(AnnouncementFragment.AnnouncementAdapter announcementAdapter, Notification2 notification) {
        this.adapter=announcementAdapter;
        this.notification=notification;

    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless the status is exactly "Unread". This class never changes the
        // status, so each further click sends another request.
        if(notification.getStatus().equals("Unread")){
            String notificationId = notification.getNotificationId();
            ApiClient apiClient = new ApiClient(adapter.context);
            apiClient.listener = new ReadResponseCallback(adapter);

            d.b.b.c_2.e_2 requestBuilder = new d.b.b.c_2.e_2<>("https://app.example/new_api/notification_read.php");

            String userId = new SessionPreferences(apiClient.context).getUserId();

            requestBuilder.f.put("user_id", userId);
            requestBuilder.f.put("notification_id", notificationId);
            requestBuilder.d_5 = apiClient;
            requestBuilder.a = g_2.MEDIUM;

            d.b.b.c_2 request = new d.b.b.c_2<>(requestBuilder);
            request.r_2 = new NoOpProgressListenerThird(apiClient);
            request.e(new PlainLoginCallbackAlt(apiClient));
        }



    }


}
