/*
 * Factory function that builds a new FamousClassCharityAdapter bound to the given fragment on each
 * invoke.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FamousClassCharityAdapter
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment

class FamousClassCharityAdapterProvider(private val fragment: MainGuideFamousCourseSchoolFragment) : () -> FamousClassCharityAdapter {
    override fun invoke(): FamousClassCharityAdapter {
        return FamousClassCharityAdapter(fragment)
    }
}
