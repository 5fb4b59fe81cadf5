/*
 * Lesson receive listener that, on failure only, posts a LanguageDetailDialogEvent on the shared
 * Otto bus. Every other callback keeps whatever EmptyReceiveListener does.
 */
package app.ui.callback;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.activity.LanguageSingleItemDetailActivity;

import app.event.LanguageDetailDialogEvent;
import app.util.LessonReceiver;

public class LanguageItemDetailBackListener extends LessonReceiver.EmptyReceiveListener {

    public final LanguageSingleItemDetailActivity activity;

    public LanguageItemDetailBackListener(LanguageSingleItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        OttoManager.getInstance().post(new LanguageDetailDialogEvent());
    }
}
