/*
 * Reads the progress bar's laid-out width and its progress, then posts CompletionOffsetRunnable to
 * the completion label, so the offset is worked out after the label has its width.
 */
package app.brivovio.callback

import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar

internal class ProgressMeasureRunnable(val fragment: MainWeekFragment) : Runnable {
    override fun run() {
        val width = fragment.view!!.findViewById<RoundCornerProgressBar>(R.id.pbProgress).width
        val progress = fragment.view!!.findViewById<RoundCornerProgressBar>(R.id.pbProgress).progress

        fragment.view!!.findViewById<TextView>(R.id.tvCompletion).post(CompletionOffsetRunnable(this, width, progress))
    }

}
