/*
 * Factory lambda: each invoke creates a new FamousClassCharityAdapter, which is given the fragment
 * itself.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FamousClassCharityAdapter
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

class FamousCharityAdapterProvider(private val fragment: AdvanceIntelligentCourseFragment) : () -> FamousClassCharityAdapter {
    override fun invoke(): FamousClassCharityAdapter = FamousClassCharityAdapter(fragment)
}
