package app.brivovio.callback

import app.core.presenter.MainWeekPresenter
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment

/**
 * Supplies a new MainWeekPresenter bound to the fragment on each invocation.
 */
internal class MainWeekPresenterInitializer(private val fragment: MainWeekFragment) : Function0<MainWeekPresenter> {
    override fun invoke(): MainWeekPresenter {
        return MainWeekPresenter(fragment)
    }
}
