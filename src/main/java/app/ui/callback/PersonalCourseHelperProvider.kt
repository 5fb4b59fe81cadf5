/*
 * Kotlin function factory: each invoke builds a new MainIntelligentExCourseAdapter from the
 * personal course activity's context.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalActivity
import app.adapter.MainIntelligentExCourseAdapter

class PersonalCourseHelperProvider(private val activity: MainIntelligentCoursePersonalActivity) : Function0<MainIntelligentExCourseAdapter> {
    override fun invoke(): MainIntelligentExCourseAdapter {
        return MainIntelligentExCourseAdapter(activity.context)
    }

}
