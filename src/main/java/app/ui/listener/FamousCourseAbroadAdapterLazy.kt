/*
 * Creates a new FamousClassCNFNAbroadAdapter for the given fragment on each invocation, for use as
 * a lazy initializer.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FamousClassCNFNAbroadAdapter
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment

class FamousCourseAbroadAdapterLazy(val fragment: MainGuideFamousCourseSchoolFragment) : () -> FamousClassCNFNAbroadAdapter {

    override fun invoke(): FamousClassCNFNAbroadAdapter {
        return FamousClassCNFNAbroadAdapter(fragment)
    }

}
