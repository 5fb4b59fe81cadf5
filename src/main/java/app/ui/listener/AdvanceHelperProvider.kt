/*
 * Factory lambda: each invoke builds a new IntelligentCourseAdapter2 from the fragment's activity
 * as it is at that moment.
 */
package app.ui.listener

import app.adapter.IntelligentCourseAdapter2
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

class AdvanceHelperProvider(private val fragment: AdvanceIntelligentCourseFragment) : () -> IntelligentCourseAdapter2 {
    override fun invoke() = IntelligentCourseAdapter2(fragment.activity)
}
