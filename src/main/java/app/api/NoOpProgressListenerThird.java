package app.api;

import com.androidnetworking.interfaces.AnalyticsListener;

/**
 * Ignores every progress report; the ApiClient argument is never stored.
 */
public class NoOpProgressListenerThird implements AnalyticsListener {
    public NoOpProgressListenerThird(ApiClient apiClient) {
    }

    @Override
    public void onReceived(long l, long l1, long l2, boolean b) {

    }
}
