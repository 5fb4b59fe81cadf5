/*
 * Rx action that reloads the online course fragment's data, but only while its activity is still
 * alive.
 */
package app.brivovio.callback

import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment
import rx.functions.Action1

/**
 * 课刷新数据
 */
class CourseRefreshAction<T>(val fragment: BrivoVioOnlineCourseFragment) : Action1<Void> {
    override fun call(t: Void?) {
        if (fragment.isActivityAlive()) {
            fragment.initData()
        }
    }
}
