/*
 * Factory that creates a new MainCoursePresenter for the given no-three-group fragment each time
 * it is invoked.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import app.presenter2.MainCoursePresenter

class NoThreeGroupLazyPresenter(val fragment: MainIntelligentCourseNoThreeGroupFragment) : Function0<MainCoursePresenter> {
    override fun invoke(): MainCoursePresenter {
        return MainCoursePresenter(fragment)
    }
}
