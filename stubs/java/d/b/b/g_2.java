// Stand-in for Fast Android Networking's Priority (shrunk d.b.b.g_2); OkHttp has no priorities, so it is kept only.
package d.b.b;

public enum g_2 {
    MEDIUM, HIGH
}
