/*
 * Click handler for the playback error dialog. On any button press it passes the video view's
 * media player to the view's completion listener, so the error counts as the end of playback.
 */
package app.common.widget;

import android.content.DialogInterface;

import com.alvodex.stu.views.TextureVideoView;

public class ErrorDialogClickListener implements DialogInterface.OnClickListener {

    public final VideoErrorListener errorListener;

    public ErrorDialogClickListener(VideoErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        /* Inform the completion listener, if any, that the video is over. */
        if (TextureVideoView.getOnCompletionListener(errorListener.videoView) != null) {
            TextureVideoView.getOnCompletionListener(errorListener.videoView).onCompletion(TextureVideoView.getMediaPlayer(errorListener.videoView));
        }
    }
}
