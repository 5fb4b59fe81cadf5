package app.ui.listener

import com.alvodex.stu.ui.activity.TodayTaskWordCourseListActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import app.common.util.EventTracker
import u.d.b_2

class WordCourseListClickAction(private val fragment: MainIntelligentCourseNoThreeGroupFragment) : b_2<Void> {

    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("点击点击没有三件套单词课more")
        // Opens the word course list with no extras, whatever the loaded course state.
        fragment.startActivityByClass(TodayTaskWordCourseListActivity::class.java)
    }
}
