/*
 * Parses a raw string into IntelligentPaperCourse items under the single key and shows them; any
 * exception during parsing shows null instead.
 */
package app.presenter2

import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.IntelligentPaperCourse
import rx.functions.Action1

class PaperCourseListSubscriber(val presenter: CoursePresenter9) : Action1<String> {
    override fun call(t: String?) {
        var courses: List<IntelligentPaperCourse>? = null
        try {
            courses = GsonU.getListByKey(t, "single", PaperCourseListTypeToken().type)
        } catch (e: Exception) {
            // 解析失败时传 null
        }
        presenter.viewInterface.showPaperCourses(courses)
    }

}
