// Stand-in for android-youtube-player's YouTubePlayer: ready at once; it keeps the cued video id
// and shows it on the player's view.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayer {
    public String videoId;
    private final TextView view;

    public YouTubePlayer(TextView view) {
        this.view = view;
    }

    public void cueVideo(String id, float startSeconds) {
        videoId = id;
        view.setText("YouTube video " + id);
    }

    public void addListener(AbstractYouTubePlayerListener listener) {
        listener.onReady(this);
    }
}
