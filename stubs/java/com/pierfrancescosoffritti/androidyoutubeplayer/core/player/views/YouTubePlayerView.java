// Stand-in for android-youtube-player's YouTubePlayerView. A plain renderer, not a video player:
// its player is ready at once and shows the id of the cued video as text.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    public final Legacy legacyTubePlayerView;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        legacyTubePlayerView = new Legacy(context);
        addView(legacyTubePlayerView);
    }

    // The inner view that renders the player (the library's LegacyYouTubePlayerView).
    public static class Legacy extends TextView {
        private final YouTubePlayer player = new YouTubePlayer(this);

        Legacy(Context context) {
            super(context);
        }

        public YouTubePlayer getYouTubePlayer() {
            return player;
        }
    }
}
