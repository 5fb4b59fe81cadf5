/*
 * Each invoke builds a SyncSpecialAdapter on the fragment's activity and routes book clicks to a
 * SpecialCourseBookClickListener that holds this factory.
 */
package app.ui.listener

import app.adapter.SyncSpecialAdapter
import com.alvodex.stu.ui.fragment.SyncSpecialCourseFragment

class SyncSpecialCourseAdapterFactory(val fragment: SyncSpecialCourseFragment) : Function0<SyncSpecialAdapter> {
    override fun invoke(): SyncSpecialAdapter {
        return SyncSpecialAdapter(fragment.activity, SpecialCourseBookClickListener(this))
    }
}
