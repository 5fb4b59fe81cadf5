/*
 * Logs a debug event, then starts the OCR history screen from the no-three-group fragment.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.OcrHistoryActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

import app.util.EventTracker

import rx.functions.Action1

/**
 * 自能练习入口的点击事件，打开 OCR 历史页面
 */
class SelfPracticeOcrNoGroupClickAction(val fragment: MainIntelligentCourseNoThreeGroupFragment) : Action1<Void?> {
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("自能练习")
        // This goes through the fragment's startActivityByClass, whereas the
        // MainIntelligentCourseFragment variant calls startActivity.
        fragment.startActivityByClass(OcrHistoryActivity::class.java)
    }
}
