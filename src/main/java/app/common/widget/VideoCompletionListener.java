package app.common.widget;

import android.media.MediaPlayer;

import com.alvodex.stu.views.TextureVideoView;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TextureVideoView videoView;

    public VideoCompletionListener(TextureVideoView videoView) {

        this.videoView = videoView;
    }

    /**
     * Called when the end of a media source has been reached during playback.
     *
     * @param mp the MediaPlayer that reached the end of the file
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Sets current and target state to 5 and hides the controller. The client listener then
        // gets the view's own player rather than mp.
        TextureVideoView.setCurrentState(videoView, 5);
        TextureVideoView.setTargetState(videoView, 5);
        if (TextureVideoView.getMediaController(videoView) != null) {
            TextureVideoView.getMediaController(videoView).hide();
        }

        if (TextureVideoView.getOnCompletionListener(videoView) != null) {
            TextureVideoView.getOnCompletionListener(videoView).onCompletion(TextureVideoView.getMediaPlayer(videoView));
        }
    }
}
