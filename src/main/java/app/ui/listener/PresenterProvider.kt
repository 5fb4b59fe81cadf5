/*
 * Factory function that returns a new IntelligentCoursePresenter bound to the fragment each time
 * it is invoked.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.IntelligentCourseFragment

import app.presenter2.IntelligentCoursePresenter

class PresenterProvider(private val fragment: IntelligentCourseFragment) : () -> IntelligentCoursePresenter {
    override fun invoke(): IntelligentCoursePresenter = IntelligentCoursePresenter(fragment)
}
