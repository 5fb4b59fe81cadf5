/*
 * Factory for the charity list adapter: each invoke builds a new FamousClassCharityAdapter bound
 * to the given fragment, so no adapter instance is shared between calls.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FamousClassCharityAdapter
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

class CharityAdapterProvider(val fragment: MainIntelligentCourseNoThreeGroupFragment) : Function0<FamousClassCharityAdapter> {
    override fun invoke() = FamousClassCharityAdapter(this@CharityAdapterProvider.fragment)
}
