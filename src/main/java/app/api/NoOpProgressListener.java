/*
 * Analytics listener that ignores the timing, byte counts and cache flag it receives. The
 * ApiClient argument is accepted but not stored.
 */
package app.api;

import com.androidnetworking.interfaces.AnalyticsListener;

public class NoOpProgressListener implements AnalyticsListener {
    public NoOpProgressListener(ApiClient apiClient) {
    }

    @Override
    public void onReceived(long timeTakenMillis, long bytesSent, long bytesReceived, boolean isFromCache) {

    }
}
