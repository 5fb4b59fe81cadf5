/*
 * Runnable for the OCR result screen when an audio download fails. It shows a tip on the activity
 * and hides the loading spinner if one was supplied.
 */
package app.ui.callback;

import android.view.View;
import android.widget.ProgressBar;

import com.alvodex.stu.ui.activity.OCRAiResultActivity;

public class OcrAudioFailRunnable implements java.lang.Runnable {
    public final OCRAiResultActivity activity;
    public final ProgressBar progressBar;

    public OcrAudioFailRunnable(OCRAiResultActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        activity.onTip("下载音频失败请检查网络");
        // The progress bar is optional; null skips the hide. INVISIBLE keeps the bar's layout
        // space, unlike GONE.
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
