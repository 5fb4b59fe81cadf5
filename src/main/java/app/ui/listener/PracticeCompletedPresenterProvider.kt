/*
 * Factory function that creates a fresh PracticeCompletedPresenter for the given fragment on each
 * invoke.
 */
package app.ui.listener

import app.presenter2.PracticeCompletedPresenter
import com.alvodex.stu.ui.fragment.PracticeCompletedFragment

class PracticeCompletedPresenterProvider(private val fragment: PracticeCompletedFragment) : () -> PracticeCompletedPresenter {
    override fun invoke(): PracticeCompletedPresenter {
        return PracticeCompletedPresenter(fragment)
    }
}
