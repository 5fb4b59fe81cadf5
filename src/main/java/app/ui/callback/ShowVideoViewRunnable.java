/*
 * Delayed task posted by the record button listener that shows the stop button, reaching the
 * activity through the listener it holds.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.TestRecorderVideoActivity;

public class ShowVideoViewRunnable implements Runnable {
    public final RecordButtonClickListener holder;

    public ShowVideoViewRunnable(RecordButtonClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        TestRecorderVideoActivity.getStopButton(holder.activity).setVisibility(View.VISIBLE);
    }
}
