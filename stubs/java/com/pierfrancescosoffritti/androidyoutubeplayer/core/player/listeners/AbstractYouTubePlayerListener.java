// Stand-in for android-youtube-player's AbstractYouTubePlayerListener: callbacks that do nothing
// until overridden.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public class AbstractYouTubePlayerListener {
    public void onReady(YouTubePlayer player) {
    }
}
