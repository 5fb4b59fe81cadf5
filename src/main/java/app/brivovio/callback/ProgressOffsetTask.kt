/*
 * Slides tvCompletion so its right edge meets the end of the bar's fill.
 */
package app.brivovio.callback

import android.view.View
import android.widget.TextView
import com.alvodex.stu.R

class ProgressOffsetTask(private val owner: ProgressMeasureTask, private val width: Int, private val progress: Float) : Runnable {
    override fun run() {
        val offset = width.toFloat() * progress / 100.0f
        val tvWidth = (owner.fragment.view?.findViewById<View>(R.id.tvCompletion) as TextView).width.toFloat()
        // Width 400 at progress 50 gives offset 200, so a label 60 wide moves right by 140; a fill
        // shorter than the label leaves it unmoved.
        if (offset > tvWidth) {
            (owner.fragment.view?.findViewById<View>(R.id.tvCompletion) as TextView).translationX = offset - tvWidth
        }
    }
}
