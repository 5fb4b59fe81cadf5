/*
 * Factory that creates a new MainIntelligentCoursePresenter for the given intelligent-course
 * fragment each time it is invoked.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import app.presenter2.MainIntelligentCoursePresenter

class IntelligentLazyPresenter(val fragment: MainIntelligentCourseFragment) : Function0<MainIntelligentCoursePresenter> {
    override fun invoke(): MainIntelligentCoursePresenter {
        return MainIntelligentCoursePresenter(fragment)
    }
}
