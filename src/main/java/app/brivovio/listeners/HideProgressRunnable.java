/*
 * Hides the given progress bar. When the activity's image viewer exists, it also binds the image
 * view to the url and fires the viewer's click handler on that view.
 */
package app.brivovio.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alvodex.stu.ui.activity.brivoVio.LearnResultMicroOnlineBrivoVioActivity;

public class HideProgressRunnable implements Runnable {
    public final LearnResultMicroOnlineBrivoVioActivity activity;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final String url;

    public HideProgressRunnable(LearnResultMicroOnlineBrivoVioActivity activity, ProgressBar progressBar, ImageView imageView, String url) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        // When the viewer is null, the bind and click are skipped, but the progress bar has
        // already been hidden above.
        if (activity.imageViewer != null) {
            activity.imageViewer.bind(imageView, url);
            activity.imageViewer.onClick(imageView);
        }
    }
}
