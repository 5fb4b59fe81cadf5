/*
 * Observes today's task for TodayTaskPresenter2. A non-null task first posts a
 * TodayTaskLoadedEvent on the Otto bus, then goes to showRecommendedCourses. A null task or an
 * error shows an empty course list, and an error also reaches onError2.
 */
package app.presenter2

import app.event.TodayTaskLoadedEvent
import cn.selvonia.commons.OttoManager
import com.alvodex.stu.model.TodayTask
import rx.Observer

class TodayTaskObserver(private val presenter: TodayTaskPresenter2) : Observer<TodayTask> {
    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {
        presenter.view.showMoreCourses(listOf())
        presenter.view.onError2(e)
    }

    override fun onNext(t: TodayTask?) {
        if (t != null) {
            OttoManager.getInstance().post(TodayTaskLoadedEvent())
            presenter.showRecommendedCourses(t)
        } else {
            presenter.view.showMoreCourses(listOf())
        }
    }

}
