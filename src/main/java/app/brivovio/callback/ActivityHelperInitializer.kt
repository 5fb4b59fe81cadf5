/*
 * Lazy factory for the week list adapter: each invoke call builds a new MainWeekAdapter using the
 * fragment's current activity.
 */
package app.brivovio.callback

import app.adapter.MainWeekAdapter
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment

internal class ActivityHelperInitializer(private val fragment: MainWeekFragment) : Function0<MainWeekAdapter> {
    override fun invoke(): MainWeekAdapter {
        return MainWeekAdapter(fragment.activity)
    }
}
