/*
 * Logs a debug event, then makes the book selector cancelable with the back key and shows it. If
 * getBookSelector returns null, both steps are skipped.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.BasicIntelligentSchoolActivity
import app.util.EventTracker
import rx.functions.Action1

class TextbookSelectAction(val activity: BasicIntelligentSchoolActivity) : Action1<Void> {
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("basic 二级页面 点击选择教材")
        BasicIntelligentSchoolActivity.getBookSelector(activity)?.setKeyBackCancelable(true)
        BasicIntelligentSchoolActivity.getBookSelector(activity)?.show()
    }
}
