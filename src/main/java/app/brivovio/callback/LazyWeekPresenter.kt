/*
 * Factory function that builds a new MainWeekPresenterImpl for the given
 * MainWeekFragmentForUnLogin each time it is invoked.
 */
package app.brivovio.callback

import com.alvodex.stu.ui.presenterimp.brivoVio.MainWeekPresenterImpl
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragmentForUnLogin

class LazyWeekPresenter(private val fragment: MainWeekFragmentForUnLogin) : () -> MainWeekPresenterImpl {
    override fun invoke(): MainWeekPresenterImpl {
        return MainWeekPresenterImpl(fragment)
    }
}
