/*
 * Lazy factory for the week screen's presenter: each invoke call builds a new
 * MainWeekPresenterImpl bound to the fragment.
 */
package app.brivovio.callback

import com.alvodex.stu.ui.presenterimp.brivoVio.MainWeekPresenterImpl
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment

internal class MainWeekPresenterInitializer(private val fragment: MainWeekFragment) : Function0<MainWeekPresenterImpl> {
    override fun invoke(): MainWeekPresenterImpl {
        return MainWeekPresenterImpl(fragment)
    }
}
