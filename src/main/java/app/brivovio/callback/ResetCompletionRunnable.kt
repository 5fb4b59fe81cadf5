/*
 * Puts the completion label back at its layout position by clearing any offset that
 * CompletionOffsetRunnable applied.
 */
package app.brivovio.callback

import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment

internal class ResetCompletionRunnable(private val fragment: MainWeekFragment) : Runnable {
    override fun run() {
        fragment.view!!.findViewById<TextView>(R.id.tvCompletion).translationX = 0f
    }
}
