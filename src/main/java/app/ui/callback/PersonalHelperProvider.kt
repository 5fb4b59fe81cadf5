/*
 * Each invoke creates a new TodayTaskPresenter3 bound to the given personal course activity, and
 * nothing is cached between calls.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalActivity
import app.presenter2.TodayTaskPresenter3

class PersonalHelperProvider(private val activity: MainIntelligentCoursePersonalActivity): Function0<TodayTaskPresenter3> {
    override fun invoke(): TodayTaskPresenter3 {
        return TodayTaskPresenter3(activity)
    }

}
