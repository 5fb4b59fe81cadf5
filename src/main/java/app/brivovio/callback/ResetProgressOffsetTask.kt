/*
 * Returns tvCompletion to its laid-out position by clearing any translation a ProgressOffsetTask
 * applied.
 */
package app.brivovio.callback

import android.view.View
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragmentForUnLogin

class ResetProgressOffsetTask(private val fragment: MainWeekFragmentForUnLogin) : Runnable {

    override fun run() {
        (fragment.view?.findViewById<View>(R.id.tvCompletion) as TextView).translationX = 0f
    }

}
