/*
 * Function object that builds a new MainIntelligentExCourseAdapter on the fragment's current
 * context each time it is invoked.
 */
package app.ui.listener

import app.adapter.MainIntelligentExCourseAdapter
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

class MainCourseAdapterFactory(private val fragment: MainIntelligentCourseNoThreeGroupFragment) : () -> MainIntelligentExCourseAdapter {
    override fun invoke(): MainIntelligentExCourseAdapter {
        return MainIntelligentExCourseAdapter(fragment.context)
    }
}
