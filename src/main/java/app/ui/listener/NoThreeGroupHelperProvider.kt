/*
 * Factory: each invoke builds a new ExerciseCourseAdapter from the fragment's activity as it is at
 * call time.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

import app.adapter.ExerciseCourseAdapter

class NoThreeGroupHelperProvider(val fragment: MainIntelligentCourseNoThreeGroupFragment) : Function0<ExerciseCourseAdapter> {
    override fun invoke() = ExerciseCourseAdapter(this@NoThreeGroupHelperProvider.fragment.activity)
}
