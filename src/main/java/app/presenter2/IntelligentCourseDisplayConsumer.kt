/*
 * Passes each emitted IntelligentCourseBean to loadDataSuccess on the IntelligentCoursePresenter's
 * view, with no handling of its own.
 */
package app.presenter2

import com.alvodex.stu.model.IntelligentCourseBean
import rx.functions.Action1

class IntelligentCourseDisplayConsumer(val presenter: IntelligentCoursePresenter) : Action1<IntelligentCourseBean> {
    override fun call(intelligentCourseBean: IntelligentCourseBean) {
        presenter.view.loadDataSuccess(intelligentCourseBean)
    }
}
