/*
 * A function object that builds a new FoursSessionsCoursePagerRecycleAdapter for the fragment's
 * current activity on every invoke. It can be passed wherever a () -> adapter lambda is expected.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FoursSessionsCoursePagerRecycleAdapter
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class FoursSessionsAdapterFactory(
    private val fragment: MainIntelligentCourseFragment
) : () -> FoursSessionsCoursePagerRecycleAdapter {

    override fun invoke(): FoursSessionsCoursePagerRecycleAdapter {
        return FoursSessionsCoursePagerRecycleAdapter(fragment.activity)
    }
}
