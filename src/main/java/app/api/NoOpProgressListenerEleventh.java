package app.api;

/**
 * Ignores every progress report; the ApiClient argument is never stored.
 */
public class NoOpProgressListenerEleventh implements d.b.f.a {
    public NoOpProgressListenerEleventh(ApiClient apiClient) {
    }

    @Override
    public void a(long l, long l1, long l2, boolean b) {

    }
}
