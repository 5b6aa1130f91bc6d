// Stand-in for Fast Android Networking's AnalyticsListener: told of each response.
package com.androidnetworking.interfaces;

public interface AnalyticsListener {
    void onReceived(long timeTakenMillis, long bytesSent, long bytesReceived, boolean isFromCache);
}
