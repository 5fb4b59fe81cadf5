/*
 * Each invoke returns a new FamousClassCNFNAdapter bound to the given
 * AdvanceIntelligentCourseFragment, for callers that expect a Function0 factory.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FamousClassCNFNAdapter
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

class AdvanceCourseAdapterFactory(val fragment: AdvanceIntelligentCourseFragment) : Function0<FamousClassCNFNAdapter> {
    override fun invoke(): FamousClassCNFNAdapter {
        return FamousClassCNFNAdapter(fragment)
    }
}
