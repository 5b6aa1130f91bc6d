// Stand-in for Play services' ResultCallback: receives a pending result.
package d.f.a.b.e.l;

public interface i_2<R extends h_2> {
    void a(R result);
}
