package app.contract

import app.ui.contract.SchoolSeriesView
import com.alvodex.stu.model.CourseReportData
import com.alvodex.stu.model.FamousClassBean.ClassSchedule.ClassScheduleItem
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheck
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.IntensifyExerciseCourse
import com.alvodex.stu.model.LanguageSingleItem
import com.alvodex.stu.model.ReceiveCourseDetail
import com.alvodex.stu.model.TaskCourse

interface MainCourseContract {
    interface MainCourseView : SchoolSeriesView {
        fun showTaskCourses(courseTasks: List<TaskCourse>, wordTasks: List<TaskCourse>, recommendTasks: List<TaskCourse>)
        fun showTaskError()
        fun showCourseReport(data: CourseReportData?)
        fun showExerciseCourse(result: IntensifyExerciseCourse?)
        fun showLanguageItems(result: List<LanguageSingleItem>?)
        fun showIntelligentCourse(intelligentCourseBean: IntelligentCourseBean, hasPaperV1Auth: Boolean)
        fun showFamousClass(famousClassBean: FamousClassBean)
        fun showEmptyClass()
        fun showError()
        fun showError(e: Throwable?)
        fun showCourseDetail(item: ClassScheduleItem, detail: ReceiveCourseDetail)
        fun showCourseDetailError(item: ClassScheduleItem)
        fun showCheckResult(item: ClassScheduleItem, check: FamousClassCheck?, showResult: Boolean)
    }

    interface MainCoursePresenter {
        fun unsubscribe()
        fun loadTodayTaskDialog()
        fun loadCourseList()
        fun loadCourses()
        fun loadWordCourses()
        fun loadRecommendCourses()
        fun loadCoursesByGrade(grade: ArrayList<String>)
        fun fetchCourseDetail(courseType: String, detailBean: ClassScheduleItem)
        fun joinClass(course: ClassScheduleItem, showResult: Boolean)
        fun loadCourseDetail(courseType: String, detailBean: ClassScheduleItem)
    }
}
