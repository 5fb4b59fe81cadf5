/*
 * Callback that, when triggered, logs the event and finishes UserEntryActivity, closing that
 * screen.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.UserEntryActivity;

import app.audio.TriggerCallback;
import app.util.Logger;

public class UserEntryRefuseListener implements TriggerCallback {

    public final UserEntryActivity activity;

    public UserEntryRefuseListener(UserEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrigger() {
        Logger.logInfo("====onRefuse");
        activity.finish();
    }

}
