/*
 * Factory: each invoke builds a new TutorNaturalItemAdapter from the fragment's activity with its
 * flag set to false.
 */
package app.ui.listener

import com.alvodex.stu.adapter.TutorNaturalItemAdapter
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class TutorNaturalAdapterProvider(val fragment:MainIntelligentCourseFragment) : Function0<TutorNaturalItemAdapter> {
    override fun invoke() = TutorNaturalItemAdapter(fragment.activity, false)
}
