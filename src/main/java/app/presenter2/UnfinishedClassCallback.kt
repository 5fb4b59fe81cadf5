/*
 * Flattens the unfinished-class map of a ThreeTeacherUnfinishBean into one list for
 * ThreeTeacherPresenter2's view. The map is read only when the status is SUCCESS. The first
 * ClassInfo of each group is flagged to show its date, so the list reads as a dated first row
 * followed by that group's other classes. Empty results, any other status and network failures all
 * show the empty state.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.ClassInfo
import com.alvodex.stu.model.ThreeTeacherUnfinishBean

class UnfinishedClassCallback(val presenter: ThreeTeacherPresenter2) : GsonCallback<ThreeTeacherUnfinishBean>() {

    override fun success(bean: ThreeTeacherUnfinishBean?) {
        if (StringUtils.equals(bean!!.status, "SUCCESS")) {
            val schedules = ArrayList<ClassInfo>()
            val map = bean.classScheduleMap
            for ((key, value) in map) {
                value[0].showDate = true
                schedules.addAll(value)
            }
            if (ListU.notEmpty(schedules)) {
                presenter.view.showUnfinishedClasses(schedules)
            } else {
                presenter.view.showEmptyState()
            }
        } else {
            presenter.view.showEmptyState()
        }
    }

    override fun failure(e: RetrofitError?) {
        presenter.view.onNetworkError(e)
        presenter.view.showEmptyState()
    }
}
