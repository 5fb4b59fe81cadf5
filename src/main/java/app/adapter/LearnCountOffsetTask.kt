/*
 * Shifts the parent task's tvLearnCount label right by however far the requested offset passes the
 * label's measured width.
 */
package app.adapter

import android.widget.TextView

import com.alvodex.stu.R

class LearnCountOffsetTask(private val parent: LineWidthTask, private val offset: Int) : Runnable {
    override fun run() {
        val tvWidth = parent.holder.itemView.findViewById<TextView>(R.id.tvLearnCount).width
        // For example, offset 120 and width 80 move the label 40 px; offsets up to the width leave
        // translationX as it was.
        if (offset > tvWidth) {
            parent.holder.itemView.findViewById<TextView>(R.id.tvLearnCount).translationX = (offset - tvWidth).toFloat()
        }
    }

}
