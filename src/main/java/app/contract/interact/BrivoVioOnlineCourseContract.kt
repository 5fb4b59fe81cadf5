package app.contract.interact

import android.os.Bundle
import app.core.speech.ErrorView
import com.alvodex.stu.model.ClassInfo
import com.alvodex.stu.model.ClassTrainingOnlineAndOfflineClassScheduleDetailModel
import com.alvodex.stu.model.IntelligentPaperCourse
import com.alvodex.stu.model.TrainingOnlineAndOfflineScheduleModel
import com.alvodex.stu.model.TrainingOnlineCourseCheckModel
import com.alvodex.stu.model.TrainingOnlineScheduleModel

interface BrivoVioOnlineCourseContract {
    interface View : ErrorView {
        fun retry()
        fun startLearning()
        fun stopAndExist(string: String)
        fun download(courseMap: Map<String, List<String>>)
        fun showWordData(data: IntelligentPaperCourse?)
        fun showScheduleOnlineAndOfflineCourse(scheduleModel: TrainingOnlineAndOfflineScheduleModel?)
        fun showScheduleCourse(data: TrainingOnlineScheduleModel?)
        fun showCourseClassSchedule(data: TrainingOnlineScheduleModel?)
        fun showCourseStatus(data: TrainingOnlineCourseCheckModel)
        fun takeInCourse(bundle: Bundle, isEntered: Boolean)
    }

    interface Presenter {
        fun getInteractOnlineAndOfflineScheduleCourse(type: String)
        fun getWordData()
        fun getTrainingOnlineAndOfflineSchoolTimetable(type: String)
        fun checkCourse(list: List<ClassInfo>?)
        fun cancelSubscribe()
        fun checkOnlineAndOfflineCourseIn(courseInfo: ClassInfo, classSchedule: ClassTrainingOnlineAndOfflineClassScheduleDetailModel)
        fun lessonFinish(courseId: String, bundle: Bundle, isCoursePageExits: Boolean)
    }
}
