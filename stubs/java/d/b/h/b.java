// Stand-in for Fast Android Networking's MultipartStringBody (shrunk d.b.h.b): a text part, content type optional;
// no body for a null value.
package d.b.h;

import okhttp3.RequestBody;

public class b {
    public final RequestBody body;

    public b(String value, String contentType) {
        body = value == null ? null : RequestBody.create(value, null);
    }
}
