// Stand-in for Fast Android Networking's ANError (shrunk d.b.d.a): error body (e) and detail (f).
package d.b.d;

public class a extends Exception {
    public final String e;
    public final String f;

    public a(String e, String f) {
        super(f);
        this.e = e;
        this.f = f;
    }
}
