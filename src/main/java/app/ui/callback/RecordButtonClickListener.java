/*
 * Handles the record button in the recording dialog. It closes the dialog, shows the camera
 * preview and hides the playback view. Only if recording starts does it hide the record and play
 * buttons, schedule the stop button to appear after one second and start the chronometer from now.
 */
package app.ui.callback;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.alvodex.stu.ui.activity.TestRecorderVideoActivity;

import app.dialog.SingleButtonDialog;

public class RecordButtonClickListener implements View.OnClickListener {
    public final TestRecorderVideoActivity activity;
    public final SingleButtonDialog dialog;

    public RecordButtonClickListener(TestRecorderVideoActivity activity, SingleButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        TestRecorderVideoActivity.getPreviewLayout(activity).setVisibility(View.VISIBLE);
        activity.vvPlayVideo.setVisibility(View.GONE);
        if (activity.startRecording()) {
            TestRecorderVideoActivity.getRecordButton(activity).setVisibility(View.INVISIBLE);
            TestRecorderVideoActivity.getPlayButton(activity).setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new ShowVideoViewRunnable(this), 1000);
            // Setting the base to elapsedRealtime makes the chronometer count from zero.
            TestRecorderVideoActivity.getChronometer(activity).setBase(SystemClock.elapsedRealtime());
            TestRecorderVideoActivity.getChronometer(activity).start();
        }
    }
}
