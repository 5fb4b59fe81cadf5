package app.ui.callback

import com.alvodex.stu.ui.activity.PracticePutRightActivity
import rx.functions.Action1

/**
 * 后退事件
 */
class PracticeBackPressAction(private val activity: PracticePutRightActivity) : Action1<Void> {
    override fun call(t: Void?) {
        activity.onBackPressed()
    }
}
