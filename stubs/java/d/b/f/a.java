// Stand-in for Fast Android Networking's AnalyticsListener (shrunk d.b.f.a): told of each response.
package d.b.f;

public interface a {
    void a(long timeTakenMillis, long bytesSent, long bytesReceived, boolean isFromCache);
}
