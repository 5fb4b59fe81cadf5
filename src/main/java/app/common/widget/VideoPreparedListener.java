/*
 * Runs when the media player finishes preparing. It sets the view's state to 2, allows pause and
 * seeking, notifies the view's listener and controller, records the video size, and applies any
 * pending seek. It then starts playback or shows the controls depending on the target state.
 */
package app.common.widget;

import android.media.MediaPlayer;

import com.alvodex.stu.views.TextureVideoView;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final TextureVideoView videoView;

    public VideoPreparedListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        TextureVideoView.setCurrentState(videoView, 2);
        TextureVideoView.setCanPause(videoView, true);
        TextureVideoView.setCanSeekBack(videoView, true);
        TextureVideoView.setCanSeekForward(videoView, true);
        if (TextureVideoView.getOnPreparedListener(videoView) != null) {
            TextureVideoView.getOnPreparedListener(videoView).onPrepared(TextureVideoView.getMediaPlayer(videoView));
        }

        if (TextureVideoView.getMediaController(videoView) != null) {
            TextureVideoView.getMediaController(videoView).setEnabled(true);
        }

        TextureVideoView.setVideoWidth(videoView, mp.getVideoWidth());
        TextureVideoView.setVideoHeight(videoView, mp.getVideoHeight());
        int seekToPosition = TextureVideoView.getSeekWhenPrepared(videoView);
        // A saved position of 0 means no seek is pending.
        if (seekToPosition != 0) {
            videoView.seekTo(seekToPosition);
        }

        // Both sizes must be non-zero before the surface buffer is resized.
        if (TextureVideoView.getVideoWidth(videoView) != 0 && TextureVideoView.getVideoHeight(videoView) != 0) {
            videoView.getSurfaceTexture().setDefaultBufferSize(TextureVideoView.getVideoWidth(videoView), TextureVideoView.getVideoHeight(videoView));
            // With target state 3, playback starts at once whether or not a size is known.
            if (TextureVideoView.getTargetState(videoView) == 3) {
                videoView.start();
                if (TextureVideoView.getMediaController(videoView) != null) {
                    TextureVideoView.getMediaController(videoView).show();
                }
            } else if (!videoView.isPlaying() && (seekToPosition != 0 || videoView.getCurrentPosition() > 0)) {
                if (TextureVideoView.getMediaController(videoView) != null) {
                    TextureVideoView.getMediaController(videoView).show(0);
                }
            }
        } else if (TextureVideoView.getTargetState(videoView) == 3) {
            videoView.start();
        }

    }
}
