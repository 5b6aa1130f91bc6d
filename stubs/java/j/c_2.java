// Stand-in for OkHttp's Cache (shrunk j.c_2): wraps an okhttp3.Cache in the directory with the byte limit.
package j;

import java.io.File;

public class c_2 {
    public final okhttp3.Cache a;

    public c_2(File directory, long maxSize) {
        a = new okhttp3.Cache(directory, maxSize);
    }
}
