/*
 * Ties a TextureView's surface lifecycle to the video view's player. A new surface texture is
 * wrapped, stored and used to open the video. When it is destroyed, the stored surface is
 * released, the controller hidden and the player released. A size change resumes playback when the
 * target state is playing.
 */
package app.common.widget;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.alvodex.stu.views.TextureVideoView;

public class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

    public final TextureVideoView videoView;

    public VideoSurfaceListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The surface is stored before the video is opened.
        TextureVideoView.setSurface(videoView, new Surface(surface));
        TextureVideoView.openVideo(videoView);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (TextureVideoView.getSurface(videoView) != null) {
            TextureVideoView.getSurface(videoView).release();
            TextureVideoView.setSurface(videoView, null);
        }
        if (TextureVideoView.getMediaController(videoView) != null) {
            TextureVideoView.getMediaController(videoView).hide();
        }
        TextureVideoView.releasePlayer(videoView, true);
        // Returning true tells TextureView that no more rendering goes into this texture, and lets
        // it release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // 3: playing state
        boolean isValidState = (TextureVideoView.getTargetState(videoView) == 3);
        // A zero width or height, or any target state other than 3, leaves playback as it is. Any
        // pending seek position is applied before start.
        boolean hasValidSize = width > 0 && height > 0;
        if (TextureVideoView.getMediaPlayer(videoView) != null && isValidState && hasValidSize) {
            if (TextureVideoView.getSeekWhenPrepared(videoView) != 0) {
                videoView.seekTo(TextureVideoView.getSeekWhenPrepared(videoView));
            }
            videoView.start();
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // We are not doing anything with this so far
    }
}
