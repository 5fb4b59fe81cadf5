/*
 * Returns a new AdvanceCoursePresenter bound to the given fragment each time it is invoked, so it
 * can serve as a lazy initializer.
 */
package app.ui.listener

import app.presenter2.AdvanceCoursePresenter
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

class AdvanceCourseAdapterLazy(val fragment: AdvanceIntelligentCourseFragment) : () -> AdvanceCoursePresenter {

    override fun invoke(): AdvanceCoursePresenter {
        return AdvanceCoursePresenter(fragment)
    }

}
