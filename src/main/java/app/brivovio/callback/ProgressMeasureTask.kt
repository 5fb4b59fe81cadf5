/*
 * Reads the pbProgress bar's width and progress, then posts a ProgressOffsetTask carrying both
 * onto the tvCompletion label, whose own width is read when that task runs; either view missing
 * makes the casts throw.
 */
package app.brivovio.callback

import android.view.View
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragmentForUnLogin
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar

class ProgressMeasureTask(val fragment: MainWeekFragmentForUnLogin) : Runnable {
    override fun run() {
        val width = (fragment.view?.findViewById<View>(R.id.pbProgress) as RoundCornerProgressBar).width
        val progress = (fragment.view?.findViewById<View>(R.id.pbProgress) as RoundCornerProgressBar).progress
        (fragment.view?.findViewById<View>(R.id.tvCompletion) as TextView).post(ProgressOffsetTask(this, width, progress))
    }
}
