/*
 * On every tick, adds the emitted count to baseTime and shows the sum as clock text in
 * tvLearnTime.
 */
package app.ui.callback

import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.ProtectEyesActivity
import app.util.DateHelper
import rx.functions.Action1

class LearnTimeUpdateAction(private val activity: ProtectEyesActivity, private val baseTime: Long): Action1<Long> {
    override fun call(t: Long?) {
        // For example, baseTime 100 and tick 5 give 105, which is formatted as seconds; a null
        // tick makes !! throw.
        val currentTime = baseTime + t!!
        val textViewSt = activity.findViewById<TextView>(R.id.tvLearnTime)
        textViewSt.text = DateHelper.formatSecondsAsClock(currentTime)
    }

}
