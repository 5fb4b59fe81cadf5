/*
 * Places the learn-count label and sizes the ivLine image from one step width. The label target is
 * baseOffset plus offsetRef steps, and the line covers lineCount minus one steps.
 */
package app.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alvodex.stu.R

import kotlin.jvm.internal.Ref

class LineWidthTask(val holder: MainWeekAdapter.ViewHolder,
                    private val baseOffset: Int,
                    private val offsetRef: Ref.IntRef,
                    private val stepWidth: Int,
                    private val lineCount: Int): Runnable{
    override fun run() {
        // offsetRef is read when the task runs, so changes made after construction still count;
        // for example 10 + 3 * 50 gives 160.
        val translationX = (baseOffset + offsetRef.element * stepWidth).toInt()
        // The width-dependent shift is posted as a separate message on the label's queue.
        holder.itemView.findViewById<TextView>(R.id.tvLearnCount).post(LearnCountOffsetTask(this, translationX))
        val lineLength = (lineCount - 1) * stepWidth
        // The cast needs ivLine's layout params to be RelativeLayout params.
        val ivLineParam = holder.itemView.findViewById<ImageView>(R.id.ivLine).layoutParams as RelativeLayout.LayoutParams
        ivLineParam.width = lineLength
        holder.itemView.findViewById<ImageView>(R.id.ivLine).layoutParams = ivLineParam
    }
}
