/*
 * Moves the completion label right so its right edge sits at the filled end of the progress bar,
 * but only when the filled part is wider than the label.
 */
package app.brivovio.callback

import android.widget.TextView
import com.alvodex.stu.R

internal class CompletionOffsetRunnable(private val `owner`: ProgressMeasureRunnable, val width: Int, val progress: Float) : Runnable {
    override fun run() {
        // Example: a bar 400 pixels wide at progress 25 gives an offset of 100 pixels.
        val offset = 1f * width * progress / 100
        val measuredWidth = owner.fragment.view!!.findViewById<TextView>(R.id.tvCompletion).width.toFloat()
        if (offset > measuredWidth) {
            owner.fragment.view!!.findViewById<TextView>(R.id.tvCompletion).translationX = offset - measuredWidth
        }
    }
}
