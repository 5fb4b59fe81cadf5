/*
 * Builds a new FamousClassAllCNFNAdapter bound to the given fragment each time it is invoked, for
 * lazy initialization.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FamousClassAllCNFNAdapter
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class MainCourseAdapterLazy(val fragment: MainIntelligentCourseFragment) : () -> FamousClassAllCNFNAdapter {

    override fun invoke(): FamousClassAllCNFNAdapter {
        return FamousClassAllCNFNAdapter(fragment)
    }

}
