/*
 * Passes start and success notices to the person-setting screen's handler; both send the same
 * empty message with what 1, so the handler treats them alike.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.PersonSettingActivity;

import app.audio.StartSuccessCallback;

public class PersonSettingCallback implements StartSuccessCallback {
    public final PersonSettingActivity activity;

    public PersonSettingCallback(PersonSettingActivity personSettingActivity) {
        this.activity = personSettingActivity;
    }

    @Override
    public void onStart() {
        // The handler is read and null-checked on each call; if it is null no message is sent.
        if (PersonSettingActivity.getHandler(activity) != null) {
            PersonSettingActivity.getHandler(activity).sendEmptyMessage(1);
        }
    }

    @Override
    public void success() {
        if (PersonSettingActivity.getHandler(activity) != null) {
            PersonSettingActivity.getHandler(activity).sendEmptyMessage(1);
        }
    }
}
