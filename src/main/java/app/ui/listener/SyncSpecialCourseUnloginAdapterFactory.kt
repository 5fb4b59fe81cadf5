/*
 * Each invoke builds a SyncSpecialAdapter on SyncSpecialCourseUnloginFragment's activity, and
 * every book tap goes to a new LogoutBookSelectListener.
 */
package app.ui.listener

import app.adapter.SyncSpecialAdapter
import com.alvodex.stu.ui.fragment.SyncSpecialCourseUnloginFragment

class SyncSpecialCourseUnloginAdapterFactory(val fragment: SyncSpecialCourseUnloginFragment) : Function0<SyncSpecialAdapter> {
    override fun invoke(): SyncSpecialAdapter {
        return SyncSpecialAdapter(fragment.activity, LogoutBookSelectListener())
    }
}
