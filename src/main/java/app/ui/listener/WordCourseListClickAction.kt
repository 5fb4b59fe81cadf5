/*
 * Click handler for the word course "more" entry. It logs the click, then opens
 * TodayTaskWordCourseListActivity through the fragment with no extras.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.TodayTaskWordCourseListActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import app.util.EventTracker
import rx.functions.Action1

class WordCourseListClickAction(private val fragment: MainIntelligentCourseNoThreeGroupFragment) : Action1<Void> {

    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("点击点击没有三件套单词课more")
        fragment.startActivityByClass(TodayTaskWordCourseListActivity::class.java)
    }
}
