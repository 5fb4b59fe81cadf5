/*
 * Factory that, on each invoke, creates a ReadingTargetAdapter from the fragment's context
 * together with the shared ConsumeTouchListener.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.AppTargetFragment
import app.adapter.ReadingTargetAdapter

class AppTargetLazyAdapter(val fragment: AppTargetFragment) : Function0<ReadingTargetAdapter> {
    override fun invoke(): ReadingTargetAdapter {
        return ReadingTargetAdapter(fragment.context, ConsumeTouchListener)
    }
}
