// Stand-in for Play services' Api (a) and its client key (a.g_2): markers naming an API.
package d.f.a.b.e.l;

public class a {
    public static final class g_2<C> {
    }
}
