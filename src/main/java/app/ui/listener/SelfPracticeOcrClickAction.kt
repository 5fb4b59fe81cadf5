/*
 * Opens the OCR history screen from the intelligent course fragment after logging a debug event;
 * the Void argument is ignored.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.OcrHistoryActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

import app.util.EventTracker

import rx.functions.Action1

class SelfPracticeOcrClickAction(val fragment: MainIntelligentCourseFragment) : Action1<Void> {
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("自能练习")
        fragment.startActivity(OcrHistoryActivity::class.java)
    }
}
