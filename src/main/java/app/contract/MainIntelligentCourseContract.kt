package app.contract

import app.presenter.ScheduleView
import app.ui.contract.SchoolSeriesView
import com.alvodex.stu.model.CourseReportData
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassBean.ClassSchedule.ClassScheduleItem
import com.alvodex.stu.model.FamousClassCheck
import com.alvodex.stu.model.FourSessionCourse
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.ReceiveCourseDetail
import com.alvodex.stu.model.ResourceImage
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.model.TextBookSummaryList
import com.alvodex.stu.model.TutorNaturalBean
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import java.util.ArrayList

interface MainIntelligentCourseContract {
    interface View : SchoolSeriesView {
        fun canEnterCourse()
        fun showCheckCourseInfoError(message: String?)
        fun showTodayTaskCourse(taskCourseList: List<TaskCourse>, wordCourseList: List<TaskCourse>, recommendTaskCourseList: List<TaskCourse>)
        fun onNoTaskCourses()
        fun loadDataSuccess(data: IntelligentCourseBean, needChangeNoThreeGroupPage: Boolean)
        fun loadDataFailed()
        fun showHaveThreeGroupOrAd(studentIdentityInfo: StudentIdentityInfo?)
        fun showFreeAd(resourceImage: ResourceImage?)
        fun getKnowledge(teachingMaterialKnowledge: TeachingMaterialKnowledge)
        fun showFourSessions(fourSessionCourse: FourSessionCourse?)
        fun showFreeGet(showFourSessions: Boolean, showSyncText: Boolean, fourSessionsEnglish: Boolean)
        fun showTutorNatural(tutorNaturalBeans: List<TutorNaturalBean>?)
        fun uploadSuccess(refreshSnyc: Boolean)
        fun postChineseCourseFail(detailBean: ClassScheduleItem)
        fun postForeignCourseFail(detailBean: ClassScheduleItem)
        fun postChineseCourseSuccess(detailBean: ClassScheduleItem, receiveCourseDetail: ReceiveCourseDetail)
        fun postForeignCourseSuccess(detailBean: ClassScheduleItem, receiveCourseDetail: ReceiveCourseDetail)
        fun displayAllData(famousClassBean: FamousClassBean)
        fun displayDefault()
        fun checkInSuccess(course: ClassScheduleItem, classInfo: FamousClassCheck?, showCountry: Boolean)
        fun getCourseReportDataSuccess(data: CourseReportData)
        fun showTextBookSummary(textBookSummaryList: TextBookSummaryList?)
    }

    interface Presenter : ScheduleView {
        fun getResourceImage()
        fun getKnowledge()
        fun getTodayTaskCourse()
        fun getIntelligentCourse(grade: ArrayList<String>)
        fun cancelRequests()
        fun loadReportByType(type: String)
        fun getBalance()
        fun getFamousClassData()
        fun getStudentIdentity()
        fun getGradeKnowledge()
        fun getFreeState()
        fun getFourSessions()
        fun getCourseDetail(courseId: String, courseType: String)
        fun getThreeGroupCourse(grade: ArrayList<String>, showDetail: Boolean)
        fun clearFresh(grade: ArrayList<String>, courseType: String, showHint: Boolean)
        fun checkIn(course: ClassScheduleItem, isRecheck: Boolean)
        fun receiveChineseCourse(courseType: String, detailBean: ClassScheduleItem)
        fun receiveForeignCourse(courseType: String, detailBean: ClassScheduleItem)
    }
}
