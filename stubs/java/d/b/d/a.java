// Stand-in for Fast Android Networking's ANError (shrunk d.b.d.a): HTTP code, error body (e) and detail (f).
package d.b.d;

public class a extends Exception {
    public final int code;
    public final String e;
    public final String f;

    public a(int code, String e, String f) {
        super(f);
        this.code = code;
        this.e = e;
        this.f = f;
    }
}
