/*
 * Runnable that runs once OCR audio is ready. It hides the optional spinner, binds the image view
 * and text to the activity's AudioClickHandler, and starts playback by passing the same view to
 * the handler's onClick.
 */
package app.ui.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alvodex.stu.ui.activity.OCRAiResultActivity;

import app.audio.AudioClickHandler;

public class OcrAudioPlayRunnable implements java.lang.Runnable {
    public final OCRAiResultActivity activity;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final String text;

    public OcrAudioPlayRunnable(OCRAiResultActivity activity, ProgressBar progressBar, ImageView imageView, String text) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.text = text;
    }

    @Override
    public void run() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        AudioClickHandler handler = activity.audioPlayer;
        // If the activity has no audioPlayer, the run only hides the spinner and plays nothing.
        if (handler != null) {
            handler.bind(imageView, text);
            // onClick receives the view that was just bound, so the handler acts on this
            // runnable's text.
            activity.audioPlayer.onClick(imageView);
        }
    }
}
