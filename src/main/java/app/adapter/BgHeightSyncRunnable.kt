/*
 * Sets one course row's sdvBg height to the laid-out height of rlBackGround, which reads zero
 * until that layout has been measured and laid out.
 */
package app.adapter

import app.adapter.TodayCourseAdapter.CourseViewHolder
import android.widget.RelativeLayout
import com.alvodex.stu.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Makes the background image as high as the background layout.
 */
class BgHeightSyncRunnable(private val holder: CourseViewHolder) : Runnable {

    override fun run() {
        val iv = holder.itemView.findViewById<SimpleDraweeView>(R.id.sdvBg)
        val params = iv.layoutParams

        val rl = holder.itemView.findViewById<RelativeLayout>(R.id.rlBackGround)
        params.height = rl.height
        // Reassigning layoutParams requests a new layout, so the changed height takes effect.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.sdvBg).layoutParams = params
    }
}
