// Stand-in for Play services' Result: what a pending result delivers.
package d.f.a.b.e.l;

public interface h_2 {
}
