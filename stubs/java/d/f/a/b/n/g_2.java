// Stand-in for Play services' OnSuccessListener.
package d.f.a.b.n;

public interface g_2<T> {
    void c(T result);
}
