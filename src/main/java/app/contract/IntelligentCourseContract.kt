/*
 * Declares the view and presenter pair for an intelligent course screen. The ErrorView-based view
 * receives schedule, course, paper-list, class, knowledge and catalog results plus several
 * no-argument status callbacks. The NextEvent-based presenter exposes loading, paging, saving,
 * updating and removing requests keyed by a user id, course ids or schedule items.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassBean.ClassSchedule.ClassScheduleItem
import com.alvodex.stu.model.FamousClassCheck
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.OCRPaperList
import com.alvodex.stu.model.ReceiveCourseDetail
import com.alvodex.stu.model.SchoolClassInfo
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import java.util.ArrayList

interface IntelligentCourseContract {
    interface IntelligentCourseView : ErrorView {
        fun displayDefault()

        fun postChineseCourseFail(scheduleItem: ClassScheduleItem)

        /**
         * famousClassCheck may be null, and hasData is reported separately from it.
         */
        fun checkInSuccess(
            scheduleItem: ClassScheduleItem,
            famousClassCheck: FamousClassCheck?,
            hasData: Boolean
        )

        fun displayAllData(famousClassBean: FamousClassBean)

        fun loadDataSuccess(intelligentCourseBean: IntelligentCourseBean)

        fun requested(ocrPaperList: OCRPaperList)

        /**
         * schoolClassInfo may be null.
         */
        fun showSchoolClassInfo(schoolClassInfo: SchoolClassInfo?)

        fun getKnowledge(knowledge: TeachingMaterialKnowledge)

        fun postChineseCourseSuccess(item: ClassScheduleItem,detail: ReceiveCourseDetail)

        /**
         * books may be null, while showNoCatalogData is a distinct no-argument callback, so an
         * implementation chooses how a null list is shown.
         */
        fun showCatalogData(books: List<Books>?)

        fun requestFailure()

        fun showNoCatalogData()

        fun onNoRecommendCourse()

        fun uploadSuccess()

        fun loadDataFailed()
    }

    interface Presenter : NextEvent {
        /**
         * userId is a Long; no other presenter method here takes a user id.
         */
        fun loadCourse(userId: Long)

        fun selectScheduleItem(item: ClassScheduleItem, plan: Boolean)

        fun loadCourseIds(ids: ArrayList<String>)

        fun saveCourseIds(courses: ArrayList<String>, group: String)

        fun updateSchedule(groupName: String, scheduleItem: ClassScheduleItem)

        fun removeCourses(ids: ArrayList<String>)

        fun refresh()

        fun loadNext()

        fun loadSchedule()

        fun loadCourseDetail()
    }
}
