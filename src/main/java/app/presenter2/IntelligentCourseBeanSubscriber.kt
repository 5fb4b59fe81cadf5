/*
 * Forwards each IntelligentCourseBean emitted by the stream straight to the
 * IntelligentWordPresenter's view for display.
 */
package app.presenter2

import com.alvodex.stu.model.IntelligentCourseBean
import rx.functions.Action1

class IntelligentCourseBeanSubscriber(val presenter: IntelligentWordPresenter):Action1<IntelligentCourseBean>{
    override fun call(t: IntelligentCourseBean) {
        presenter.view.showIntelligentCourse(t)
    }
}
