/*
 * Creates a new FamousClassCNFNAdapter for the given fragment on every invocation, for use as a
 * lazy initializer.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FamousClassCNFNAdapter
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

class NoThreeGroupCourseAdapterLazy(val fragment: MainIntelligentCourseNoThreeGroupFragment) : () -> FamousClassCNFNAdapter {

    override fun invoke(): FamousClassCNFNAdapter {
        return FamousClassCNFNAdapter(fragment)
    }

}
