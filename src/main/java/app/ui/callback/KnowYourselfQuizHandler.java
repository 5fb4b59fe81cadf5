/*
 * Turns MSG_SET_DIFFICULTY messages into a call to KnowYourselfQuizActivity.openFinish with the
 * message's arg1; any other message is ignored.
 */
package app.ui.callback;

import android.os.Handler;
import android.os.Message;

import com.alvodex.stu.ui.activity.KnowYourselfQuizActivity;

public class KnowYourselfQuizHandler extends Handler {
    public final KnowYourselfQuizActivity activity;

    public KnowYourselfQuizHandler(KnowYourselfQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The sender must set arg1, because an unset arg1 arrives as 0.
        if (msg.what == KnowYourselfQuizActivity.MSG_SET_DIFFICULTY) {
            KnowYourselfQuizActivity.openFinish(activity, msg.arg1);
        }
    }
}
