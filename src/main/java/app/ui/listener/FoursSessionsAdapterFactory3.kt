/*
 * A function object that returns a new FoursSessionsCoursePagerRecycleAdapter bound to the
 * fragment's current activity on every invoke. It fits wherever a () -> adapter factory is
 * expected.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FoursSessionsCoursePagerRecycleAdapter
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class FoursSessionsAdapterFactory3(
    private val fragment: MainIntelligentCourseFragment
) : () -> FoursSessionsCoursePagerRecycleAdapter {

    override fun invoke(): FoursSessionsCoursePagerRecycleAdapter {
        return FoursSessionsCoursePagerRecycleAdapter(fragment.activity)
    }
}
