// Stand-in for android-youtube-player's AbstractYouTubePlayerListener: callbacks that do nothing
// until overridden.
package d.g.a.b.a.r;

public class a {
    public void a(d.g.a.b.a.p player) {
    }
}
