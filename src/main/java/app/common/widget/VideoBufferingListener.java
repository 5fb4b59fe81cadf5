/*
 * Copies each buffering percentage the media player reports into the video view's stored buffer
 * percentage, so that value follows the player's progress.
 */
package app.common.widget;

import android.media.MediaPlayer;

import com.alvodex.stu.views.TextureVideoView;

public class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    public final TextureVideoView videoView;

    public VideoBufferingListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        TextureVideoView.setCurrentBufferPercentage(videoView, percent);
    }
}
