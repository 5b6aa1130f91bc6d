// Stand-in for Fast Android Networking's ANImageLoader (shrunk d.b.g.a): the shared instance (c), made with a
// bitmap cache sized (b, KiB) at an eighth of the heap.
package d.b.g;

public class a {
    public static a c;
    public static int b = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);

    public a(d.b.a.a cache) {
    }
}
