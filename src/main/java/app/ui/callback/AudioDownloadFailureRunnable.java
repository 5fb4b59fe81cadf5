package app.ui.callback;

import android.view.View;
import android.widget.ProgressBar;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

/**
 * Hides the audio download progress bar once loading has ended.
 */
public class AudioDownloadFailureRunnable implements Runnable {
    public final CourseStartDetailActivity activity;
    public final ProgressBar progressBar;

    public AudioDownloadFailureRunnable(CourseStartDetailActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
