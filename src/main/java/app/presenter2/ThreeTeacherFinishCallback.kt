/*
 * Shows the finished three-teacher schedules, or the empty state whenever there is nothing usable
 * to show.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.ThreeTeacherFinishBean

class ThreeTeacherFinishCallback(val presenter: ThreeTeacherPresenter) : GsonCallback<ThreeTeacherFinishBean>() {
    override fun success(t: ThreeTeacherFinishBean?) {
        if (t == null) {
            // A null body shows the empty view.
            presenter.view.showEmptyState()
        } else {
            // Only the exact status "SUCCESS" is accepted; any other status, null included, leads
            // to the empty state.
            if (StringUtils.equals(t.status, "SUCCESS")) {
                val scheduleHistory = t.scheduleHistory
                // A null or empty schedule history also shows the empty state, so the list view
                // never gets an empty list.
                if (ListU.notEmpty(scheduleHistory)) {
                    presenter.view.showFinishedSchedules(scheduleHistory)
                } else {
                    presenter.view.showEmptyState()
                }
            } else {
                presenter.view.showEmptyState()
            }
        }
    }

    override fun failure(e: RetrofitError?) {
        presenter.view.onNetworkError(e)
        // After a network failure the error is shown and the empty state replaces any previous
        // list.
        presenter.view.showEmptyState()
    }
}
