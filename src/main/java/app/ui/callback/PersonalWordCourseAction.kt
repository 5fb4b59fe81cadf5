/*
 * On each click, records a debug event for the word-course "more" entry, then opens
 * TodayTaskWordCourseListActivity through the activity's startActivity helper.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalActivity
import com.alvodex.stu.ui.activity.TodayTaskWordCourseListActivity
import app.util.EventTracker
import rx.functions.Action1

class PersonalWordCourseAction(private val activity: MainIntelligentCoursePersonalActivity): Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("个性化页面点击单词课more")
        activity.startActivity(TodayTaskWordCourseListActivity::class.java)
    }

}
