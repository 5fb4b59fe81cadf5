/*
 * On each click, records a debug tracking event first, then opens OcrHistoryActivity from the
 * given activity through the static launchActivity helper.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.BasicIntelligentSchoolActivity
import com.alvodex.stu.ui.activity.OcrHistoryActivity
import app.util.EventTracker
import rx.functions.Action1

class BasicSchoolHistoryAction(private val activity: BasicIntelligentSchoolActivity) : Action1<Void> {

    override fun call(t: Void?) {
        EventTracker.reportDebug("自能练习")
        BasicIntelligentSchoolActivity.launchActivity(activity, OcrHistoryActivity::class.java)
    }
}
