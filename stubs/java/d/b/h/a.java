// Stand-in for Fast Android Networking's MultipartFileBody (shrunk d.b.h.a): a file part; without a content type
// it is guessed from the file name.
package d.b.h;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class a {
    public final String name;
    public final RequestBody body;

    public a(File file, String contentType) {
        name = file.getName();
        String type = URLConnection.guessContentTypeFromName(name);
        body = RequestBody.create(file, type == null ? null : MediaType.get(type));
    }
}
