// Stand-in for OkHttp's MediaType (shrunk j.u): parse hands on to okhttp3.MediaType.
package j;

public class u {
    public static okhttp3.MediaType b(String type) {
        return okhttp3.MediaType.get(type);
    }
}
