/*
 * Factory: each invoke builds a new IntelligentCourseAdapter from the fragment's activity as it is
 * at call time.
 */
package app.ui.listener

import app.adapter.IntelligentCourseAdapter

import com.alvodex.stu.ui.fragment.IntelligentCourseFragment

class IntelligentCourseHelperProvider(val fragment:IntelligentCourseFragment) : Function0<IntelligentCourseAdapter> {
    override fun invoke() = IntelligentCourseAdapter(fragment.activity)
}
