/*
 * Declares the view and presenter pair for a course screen covering schedule checks, Chinese and
 * foreign course posting, featured and intelligent course data, resources and knowledge. The view
 * extends ErrorView and only receives results through its callbacks. The presenter extends
 * NextEvent and exposes loading, saving, updating, removing and refresh requests keyed by course
 * ids, group names or schedule items.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassBean.ClassSchedule.ClassScheduleItem
import com.alvodex.stu.model.FamousClassCheck
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.ReceiveCourseDetail
import com.alvodex.stu.model.ResourceImage
import com.alvodex.stu.model.ResourceVideo
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import java.util.ArrayList

interface AdvanceIntelligentCourseContract {
    interface View : ErrorView{
        fun uploadSuccess()

        fun postChineseCourseFail(scheduleItem: ClassScheduleItem)

        /**
         * famousClassCheck is nullable and hasData is a separate flag, so an implementation reads
         * both rather than assuming one implies the other.
         */
        fun showScheduleCheck(
            scheduleItem: ClassScheduleItem,
            famousClassCheck: FamousClassCheck?,
            hasData: Boolean
        )

        fun postChineseCourseSuccess(
            scheduleItem: ClassScheduleItem,
            receiveCourseDetail: ReceiveCourseDetail
        )

        fun showFamousClass(famousClassBean: FamousClassBean)

        fun showIntelligentCourse(intelligentCourseBean: IntelligentCourseBean)

        /**
         * The image and video callbacks both accept null, so the view must handle a missing
         * resource.
         */
        fun showImage(image: ResourceImage?)

        fun showVideo(video: ResourceVideo?)

        fun showKnowledge(teachingMaterialKnowledge: TeachingMaterialKnowledge)

        fun postForeignCourseFail(item: ClassScheduleItem)

        fun postForeignCourseSuccess(scheduleItem: ClassScheduleItem, status: ReceiveCourseDetail)

        fun showStudentIdentity(studentIdentityInfo: StudentIdentityInfo?)

        fun displayDefault()

        fun loadDataFailed()
    }

    interface Presenter : NextEvent {
        fun loadCourses()

        fun loadFirstPage()

        /**
         * ids is a java.util.ArrayList, which Kotlin's ArrayList aliases, so callers pass the
         * mutable list type itself; the group variant below adds a group name.
         */
        fun loadCourseIds(ids: ArrayList<String>)

        fun loadCourseIdsByGroup(ids: ArrayList<String>, group: String)

        fun selectScheduleItem(item: ClassScheduleItem, plan: Boolean)

        fun saveSchedule(groupName: String, item: ClassScheduleItem)

        fun removeCourses(ids: ArrayList<String>)

        fun updateSchedule(groupName: String, item: ClassScheduleItem)

        fun refresh()

        fun loadSchedule()

        fun loadData()
    }
}
