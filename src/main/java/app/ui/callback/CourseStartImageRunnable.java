/*
 * Runnable for the course detail screen that hides the optional progress bar. When the activity
 * has a cover handler, it then binds that handler to the image view and URL and fires its click as
 * if the view had been tapped.
 */
package app.ui.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import app.audio.AudioClickHandler;

public class CourseStartImageRunnable implements Runnable {

    public final CourseStartDetailActivity activity;

    public final ProgressBar progressBar;

    public final ImageView imageView;

    public final String url;

    public CourseStartImageRunnable(CourseStartDetailActivity activity, ProgressBar progressBar, ImageView imageView, String url) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {
        // The progress bar may be null; in that case only the cover step runs.
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        AudioClickHandler coverCallback = activity.coverCallback;
        // A null handler skips both the bind and the simulated click.
        if (coverCallback != null) {
            coverCallback.bind(imageView, url);
            activity.coverCallback.onClick(imageView);
        }
    }
}
