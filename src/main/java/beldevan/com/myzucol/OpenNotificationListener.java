/*
 * Click listener that holds the MainActivity passed to its constructor and starts
 * ActivityAllNotification from that activity on each click.
 */
package beldevan.com.myzucol;

import android.content.Intent;
import android.view.View;

import beldevan.com.myzucol.activity.ActivityAllNotification;

public class OpenNotificationListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public OpenNotificationListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        this.mainActivity.startActivity(new Intent(this.mainActivity, ActivityAllNotification.class));
    }
}
