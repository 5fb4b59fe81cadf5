/*
 * Keeps the view in step with size changes. It reads the size from the player rather than from the
 * callback arguments, and for non-zero sizes it resizes the surface buffer and requests a new
 * layout.
 */
package app.common.widget;

import android.media.MediaPlayer;

import com.alvodex.stu.views.TextureVideoView;

public class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final TextureVideoView videoView;

    public VideoSizeListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        TextureVideoView.setVideoWidth(videoView, mp.getVideoWidth());
        TextureVideoView.setVideoHeight(videoView, mp.getVideoHeight());
        if (TextureVideoView.getVideoWidth(videoView) != 0 && TextureVideoView.getVideoHeight(videoView) != 0) {
            videoView.getSurfaceTexture().setDefaultBufferSize(TextureVideoView.getVideoWidth(videoView), TextureVideoView.getVideoHeight(videoView));
            // requestLayout makes the view measure itself again for the new size.
            videoView.requestLayout();
        }

    }
}
