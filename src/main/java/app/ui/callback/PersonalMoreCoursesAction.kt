/*
 * Click action for "more" on the personal course screen. It logs a debug event and opens the
 * more-courses screen. Under PARAM_RECOMMEND it passes whether CourseHelper2.areAllCoursesFinished
 * reports the activity's course list as all finished.
 */
package app.ui.callback

import android.os.Bundle
import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalActivity
import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalMoreActivity
import app.util.CourseHelper2
import app.util.EventTracker
import rx.functions.Action1

/**
 * @description 个性化跳转到更多课程
 */
class PersonalMoreCoursesAction<T>(val activity : MainIntelligentCoursePersonalActivity) : Action1<Void>{
    override fun call(p: Void?) {
        EventTracker.reportDebug("个性化页面点击培优课 更多")
        val bData = Bundle()
        bData.putBoolean("PARAM_RECOMMEND", CourseHelper2.areAllCoursesFinished(activity.courseList))

        activity.startActivity(MainIntelligentCoursePersonalMoreActivity::class.java, bData)
    }
}
