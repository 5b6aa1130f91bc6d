// Stand-in for Fast Android Networking's StringRequestListener (shrunk d.b.f.d_2): a(body) on success, b(error) else.
package d.b.f;

public interface d_2 {
    void a(String response);

    void b(d.b.d.a error);
}
