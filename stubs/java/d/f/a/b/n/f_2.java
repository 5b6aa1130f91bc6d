// Stand-in for Play services' OnFailureListener.
package d.f.a.b.n;

public interface f_2 {
    void b(Exception exception);
}
