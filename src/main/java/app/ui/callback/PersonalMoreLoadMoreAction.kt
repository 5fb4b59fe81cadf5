/*
 * Load-more tap handler that logs the click and calls presenter.setRefreshing(true), unlike the
 * false passed when a failed course row is tapped.
 */
package app.ui.callback

import app.util.EventTracker
import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalMoreActivity
import rx.functions.Action1

/**
 * 加载更多的监听
 */
class PersonalMoreLoadMoreAction<in T>(val activity: MainIntelligentCoursePersonalMoreActivity) : Action1<Void> {

    override fun call(v: Void?) {

        EventTracker.reportDebug("点击加载更多今日培优课")
        activity.presenter.setRefreshing(true)

    }
}
