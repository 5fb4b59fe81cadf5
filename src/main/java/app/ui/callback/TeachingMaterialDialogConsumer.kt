/*
 * On click, shows the lesson popup through a new LessonReceiver; skipping the popup hides the
 * receive button via ReceivingFabHider.
 */
package app.ui.callback

import app.util.LessonReceiver
import com.alvodex.stu.ui.activity.TeachingMaterialListActivity
import com.alvodex.stu.ui.commons.BaseActivity
import rx.functions.Action1

class TeachingMaterialDialogConsumer(val activity: TeachingMaterialListActivity) : Action1<Void> {

    override fun call(`object`: Void?) {
        val lessonReceiver = LessonReceiver()
        // activity.activity must be a BaseActivity, or the cast throws.
        lessonReceiver.showWeChatPopup(activity.activity as BaseActivity, ReceivingFabHider(this@TeachingMaterialDialogConsumer))
    }
}
