/*
 * Passes each emitted IntelligentCourseBean to showIntelligentCourse on the
 * AdvanceCoursePresenter's view, with no handling of its own.
 */
package app.presenter2

import com.alvodex.stu.model.IntelligentCourseBean
import rx.functions.Action1

class IntelligentCourseBeanConsumer(val presenter: AdvanceCoursePresenter) : Action1<IntelligentCourseBean> {
    override fun call(intelligentCourseBean: IntelligentCourseBean) {
        presenter.view.showIntelligentCourse(intelligentCourseBean)
    }
}
