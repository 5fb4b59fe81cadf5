package app.brivovio.callback

import app.core.presenter.MainWeekPresenter
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekHistoryFragment

class LazyHistoryPresenter(private val fragment: MainWeekHistoryFragment) : () -> MainWeekPresenter {
    /**
     * Each call creates a new presenter holding this fragment.
     */
    override fun invoke(): MainWeekPresenter {
        return MainWeekPresenter(fragment)
    }
}
