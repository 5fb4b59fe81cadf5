/*
 * Rx click action that logs a debug event for the practice book entry. It then opens the OCR
 * history screen through the fragment's static openActivity helper.
 */
package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.ui.activity.OcrHistoryActivity
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment
import rx.functions.Action1

class SmartPracticeHistoryClickSubscriber(val fragment: MainGuideFamousCourseSchoolFragment) : Action1<Void> {

    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("智能练习册")
        MainGuideFamousCourseSchoolFragment.openActivity(fragment, OcrHistoryActivity::class.java)
    }

}
