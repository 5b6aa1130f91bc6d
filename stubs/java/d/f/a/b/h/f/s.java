// Stand-in for Play services' internal location client type; only named as the client key's type argument.
package d.f.a.b.h.f;

public class s {
}
