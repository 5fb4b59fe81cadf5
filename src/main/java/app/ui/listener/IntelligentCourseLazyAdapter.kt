/*
 * Factory that creates a new IntelligentCourseAdapter2 from the intelligent-course fragment's
 * activity each time it is invoked.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import app.adapter.IntelligentCourseAdapter2

class IntelligentCourseLazyAdapter(val fragment: MainIntelligentCourseFragment) : Function0<IntelligentCourseAdapter2> {
    override fun invoke(): IntelligentCourseAdapter2 {
        return IntelligentCourseAdapter2(fragment.activity)
    }
}
