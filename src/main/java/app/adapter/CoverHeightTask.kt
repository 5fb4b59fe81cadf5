/*
 * Resizes the sdv_bg cover of a MainWeekAdapter.ViewHolder to the combined measured height of the
 * views it sits behind. Heights are read when the task runs, so they reflect the most recent
 * layout pass.
 */
package app.adapter

import android.widget.RelativeLayout
import android.widget.TextView

import com.alvodex.stu.R
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.EasyRecyclerView

class CoverHeightTask (val holder: MainWeekAdapter.ViewHolder, private val learnCountFlag: Int) : Runnable {

    override fun run() {
        var coverHeight = holder.itemView.findViewById<EasyRecyclerView>(R.id.erv_content).height
        // A positive learnCountFlag also counts the llBall and tvLearnCount rows, for example 300
        // + 40 + 20 gives a 360 px cover; zero or a negative value uses the list height alone.
        if (learnCountFlag > 0) {
            coverHeight += holder.itemView.findViewById<RelativeLayout>(R.id.llBall).height
            coverHeight += holder.itemView.findViewById<TextView>(R.id.tvLearnCount).height
        }
        val coverParams = holder.itemView.findViewById<SimpleDraweeView>(R.id.sdv_bg).layoutParams
        coverParams.height = coverHeight
        // Assigning the params back, rather than only changing their height, is what requests a
        // new layout with the new size.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.sdv_bg).layoutParams = coverParams
    }


}
