/*
 * Handler that ignores the contents of every message it receives and calls isTranslucent on the
 * KGiveMemberActivity, on the thread of the handler's looper.
 */
package app.ui.callback;

import android.os.Handler;
import android.os.Message;

import com.alvodex.stu.ui.activity.KGiveMemberActivity;

public class KGiveMemberHandler extends Handler{
    public final KGiveMemberActivity activity;

    public KGiveMemberHandler(KGiveMemberActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.isTranslucent();
    }
}
