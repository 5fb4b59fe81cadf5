/*
 * Parses a course-list JSON response and shows it through the CoursePresenter9 view. Every path
 * ends in exactly one showPaperCourses call, with null standing for failure.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.IntelligentPaperCourse
import rx.functions.Action1

/**
 * 获取课程列表返回值处理
 */
class CourseListSubscriber(val presenter: CoursePresenter9) : Action1<String> {
    override fun call(t: String?) {
        // StringUtils.equals returns false instead of throwing when the extracted status is null,
        // so only an exact SUCCESS reaches the parsing branch.
        if (StringUtils.equals(BaseJson.getString(t, "status"), "SUCCESS")) {
            val coursesString = BaseJson.getString(t, "courses")
            var courses: List<IntelligentPaperCourse>? = null
            try {
                // The courses value is itself JSON; the list is read from its single key, and the
                // type token supplies the element type.
                courses = GsonU.getListByKey(coursesString, "single", CourseListTypeToken2().type)
            } catch (e: Exception) {
                // After a parse failure courses stays null, so showCourses(null) runs here and
                // the method returns.
                presenter.viewInterface.showPaperCourses(null)
                return
            }
            presenter.viewInterface.showPaperCourses(courses)

        } else {
            presenter.viewInterface.showPaperCourses(null)
        }
    }
}
