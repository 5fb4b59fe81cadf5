/*
 * A function object that creates a new FoursSessionsCoursePagerRecycleAdapter for the fragment's
 * current activity on every invoke. It can be used wherever a () -> adapter factory is expected.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FoursSessionsCoursePagerRecycleAdapter
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class FoursSessionsAdapterFactory2(
    private val fragment: MainIntelligentCourseFragment
) : () -> FoursSessionsCoursePagerRecycleAdapter {

    override fun invoke(): FoursSessionsCoursePagerRecycleAdapter {
        return FoursSessionsCoursePagerRecycleAdapter(fragment.activity)
    }
}
