/*
 * Reads the list stored under the key single in the response string and shows it as paper courses.
 */
package app.presenter2

import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.IntelligentPaperCourse
import rx.functions.Action1

class GradeListAction(val presenter: CoursePresenter9) : Action1<String> {
    override fun call(t: String) {
        var list: List<IntelligentPaperCourse>? = null
        try {
            // Any parse exception leaves list null, so the view receives null instead of an error.
            list = GsonU.getListByKey(t, "single", IntelligentPaperCourseListType().type)
        } catch (ignored: Exception) {

        }
        this.presenter.viewInterface.showPaperCourses(list)
    }

}
