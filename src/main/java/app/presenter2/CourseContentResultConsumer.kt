/*
 * Passes each emitted IntelligentCourseBean straight to showIntelligentCourse on the
 * MainGuidePresenter's view, keeping no state of its own.
 */
package app.presenter2

import com.alvodex.stu.model.IntelligentCourseBean
import rx.functions.Action1

/**
 * 展示课程内容
 */
class CourseContentResultConsumer(val presenter: MainGuidePresenter) : Action1<IntelligentCourseBean> {
    override fun call(intelligentCourseBean: IntelligentCourseBean) {
        presenter.view.showIntelligentCourse(intelligentCourseBean)
    }
}
