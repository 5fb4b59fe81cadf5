/*
 * Gson callback for the course plan request. Success forwards the parsed plan, which may be null,
 * to the view. Failure reports the network error, logs it, and then also shows null data.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.CoursePlanBean

class CoursePlanCallback(val presenter: ForeignSyncCoursePresenter) : GsonCallback<CoursePlanBean?>() {
    override fun success(coursePlan: CoursePlanBean?) {
        this.presenter.view.showListData(coursePlan)
    }

    override fun failure(retrofitError: RetrofitError) {
        this.presenter.view.onNetworkError(retrofitError)
        EventTracker.reportDebug("获取数据失败")
        this.presenter.view.showListData(null)
    }

}
