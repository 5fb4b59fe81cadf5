/*
 * Passes a loaded IntelligentCourseBean to the MainIntelligentCoursePresenter's view together with
 * the showDetail flag fixed at construction.
 */
package app.presenter2

import com.alvodex.stu.model.IntelligentCourseBean
import rx.functions.Action1

class IntelligentCourseDetailSubscriber<T>(val presenter: MainIntelligentCoursePresenter,val showDetail:Boolean):Action1<IntelligentCourseBean>{
    override fun call(t: IntelligentCourseBean) {
        presenter.view.loadDataSuccess(t,showDetail)
    }
}
