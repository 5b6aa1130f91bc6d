// Stand-in for android-youtube-player's YouTubePlayerView. A plain renderer, not a video player:
// its player is ready at once and shows the id of the cued video as text.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import d.g.a.b.a.p;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    public final Legacy e;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        e = new Legacy(context);
        addView(e);
    }

    // The inner view that renders the player (the library's LegacyYouTubePlayerView).
    public static class Legacy extends TextView {
        private final p player = new p(this);

        Legacy(Context context) {
            super(context);
        }

        public p getYouTubePlayer$core_release() {
            return player;
        }
    }
}
