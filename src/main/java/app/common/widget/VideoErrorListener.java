package app.common.widget;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.util.Log;

import com.alvodex.stu.views.TextureVideoView;

/**
 * Handles player errors: updates view state, then lets a user listener or a dialog deal with them.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public final TextureVideoView videoView;

    public VideoErrorListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        Log.d("TextureVideoView", "Error: " + framework_err + "," + impl_err);


        // Both states are updated before the user listener runs, so it sees them already changed.
        TextureVideoView.setCurrentState(videoView, -1);
        TextureVideoView.setTargetState(videoView, -1);

        if (TextureVideoView.getMediaController(videoView) != null) {
            TextureVideoView.getMediaController(videoView).hide();
        }
        /* If an error handler has been supplied, use it and finish. */
        if (TextureVideoView.getOnErrorListener(videoView) != null) {
            // A user listener that returns true handles the error fully, and no dialog is shown.
            if (TextureVideoView.getOnErrorListener(videoView).onError(TextureVideoView.getMediaPlayer(videoView), framework_err, impl_err)) {
                return true;
            }
        }

        /* Otherwise, pop up an error dialog so the user knows that
         * something bad has happened. Only try and pop up the dialog
         * if we're attached to a window. When we're going away and no
         * longer have a window, don't bother showing the user an error.
         */
        if (videoView.getWindowToken() != null) {
            videoView.getContext().getResources();
            int messageId;

            // Only the progressive-playback error gets its own message; every other code shows the
            // generic text.
            if (framework_err == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                messageId = android.R.string.VideoView_error_text_invalid_progressive_playback;
            } else {
                messageId = android.R.string.VideoView_error_text_unknown;
            }

            // Not cancelable, so the only way out is the button, which reports completion.
            new AlertDialog.Builder(videoView.getContext())
                    .setMessage(messageId)
                    .setPositiveButton(android.R.string.VideoView_error_button,
                            new ErrorDialogClickListener(this))
                    .setCancelable(false)
                    .show();
        }
        // Always true, so MediaPlayer does not also fire its own completion callback.
        return true;
    }
}
