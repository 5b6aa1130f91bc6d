/*
 * Cues an announcement's video in a YouTube player once the player reports ready, taking the video
 * id from the stored link.
 */
package app.announcement;

import app.announcement.model.NotificationItem;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class VideoCueListener extends AbstractYouTubePlayerListener {
    public final NotificationItem notification;


    public VideoCueListener(AnnouncementFragment.AnnouncementAdapter adapter, NotificationItem notification) {
        this.notification = notification;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        String videoId;

        try {
            String video = notification.getVideoLink();
            // the video id is the value after the first '=', up to the next '&' if there is one
            video = video.substring(video.indexOf("=") + 1);
            int indexAmp = video.indexOf("&");
            if (indexAmp < 0) {
                indexAmp = video.length();
            }
            videoId = video.substring(0, indexAmp);


            // cueVideo loads the video at 0 seconds without starting playback.
            youTubePlayer.cueVideo(videoId, 0f);
        }catch (Exception e){
            // A null link throws before cueing; the player is left without a video.
            e.printStackTrace();

        }

    }
}
