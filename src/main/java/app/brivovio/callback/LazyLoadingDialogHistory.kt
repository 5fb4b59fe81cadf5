/*
 * Each invocation returns a new MainWeekAdapter created with the MainWeekHistoryFragment's
 * activity.
 */
package app.brivovio.callback

import app.adapter.MainWeekAdapter
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekHistoryFragment

class LazyLoadingDialogHistory(private val fragment: MainWeekHistoryFragment) : () -> MainWeekAdapter {
    override fun invoke(): MainWeekAdapter {
        return MainWeekAdapter(fragment.activity)
    }
}
