// Stand-in for Fast Android Networking's ANRequestQueue (shrunk d.b.g.b): OkHttp's dispatcher is the queue,
// so initialising has nothing to set up.
package d.b.g;

public class b {
    public static void a() {
    }
}
