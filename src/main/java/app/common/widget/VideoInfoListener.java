/*
 * Passes every MediaPlayer info event on to the video view's own info listener when one is set.
 */
package app.common.widget;

import android.media.MediaPlayer;

import com.alvodex.stu.views.TextureVideoView;

public class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final TextureVideoView videoView;

    public VideoInfoListener(TextureVideoView videoView) {

        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (TextureVideoView.getOnInfoListener(videoView) != null) {
            TextureVideoView.getOnInfoListener(videoView).onInfo(mp, what, extra);
        }

        // Returning true tells MediaPlayer the event was handled, even when there is no listener.
        return true;
    }
}
