// Stand-in for android-youtube-player's YouTubePlayer: ready at once; it keeps the cued video id
// and shows it on the player's view.
package d.g.a.b.a;

import android.widget.TextView;

public class p {
    public String videoId;
    private final TextView view;

    public p(TextView view) {
        this.view = view;
    }

    public void c(String id, float startSeconds) {
        videoId = id;
        view.setText("YouTube video " + id);
    }

    public void d(d.g.a.b.a.r.a listener) {
        listener.a(this);
    }
}
