/*
 * Handler that calls KLearnResultActivity.startExit for every message, whatever its what code.
 */
package app.ui.callback;

import android.os.Handler;
import android.os.Message;

import com.alvodex.stu.ui.activity.KLearnResultActivity;

public class KLearnResultHandler extends Handler {

    public final KLearnResultActivity activity;

    /**
     * The implicit no-argument Handler constructor binds it to the looper of the thread that
     * creates it.
     */
    public KLearnResultHandler(KLearnResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        KLearnResultActivity.startExit(activity);
    }
}
