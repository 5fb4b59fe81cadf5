/*
 * Handler that sets the activity's microphone image to one frame of the recording animation for
 * each message it receives.
 */
package app.ui.callback;

import android.os.Handler;
import android.os.Message;

import com.alvodex.stu.ui.activity.DrawActivity;

public class DrawActivityHandler extends Handler {

    private final DrawActivity activity;

    public DrawActivityHandler(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what is the frame index, so it must lie between 0 and the frame array's length minus
        // one.
        activity.micImage.setImageDrawable(DrawActivity.getRecordAnimFrames(activity)[msg.what]);
    }

}
