// Stand-in for Play services' OnCompleteListener.
package d.f.a.b.n;

public interface e_2<T> {
    void a(j_2<T> task);
}
