/*
 * Factory function that creates a fresh MainGuidePresenter bound to the guide fragment each time
 * it is invoked.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainGuideIntelligentCourseFragment

import app.presenter2.MainGuidePresenter

class GuidePresenterProvider(private val fragment: MainGuideIntelligentCourseFragment): () -> MainGuidePresenter {

    override fun invoke(): MainGuidePresenter = MainGuidePresenter(fragment)
}
