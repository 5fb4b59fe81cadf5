/*
 * Factory that creates a new FamousCoursePresenter for the given famous-course fragment each time
 * it is invoked.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment
import app.presenter2.FamousCoursePresenter

class FamousSchoolLazyPresenter(val fragment: MainGuideFamousCourseSchoolFragment) : Function0<FamousCoursePresenter> {
    override fun invoke(): FamousCoursePresenter {
        return FamousCoursePresenter(fragment)
    }
}
