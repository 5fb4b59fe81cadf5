/*
 * Runs when an audio download fails on the learn-result screen. It shows the activity's tip asking
 * the user to check the network, then hides the given progress bar.
 */
package app.brivovio.listeners;

import android.view.View;
import android.widget.ProgressBar;

import com.alvodex.stu.ui.activity.brivoVio.LearnResultMicroOnlineBrivoVioActivity;

public class AudioDownloadFailRunnable implements Runnable {
    public final LearnResultMicroOnlineBrivoVioActivity activity;
    public final ProgressBar progressBar;

    public AudioDownloadFailRunnable(LearnResultMicroOnlineBrivoVioActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        activity.onTip("下载音频失败请检查网络");
        // A null progress bar is skipped, so only the tip is shown.
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }

    }
}
