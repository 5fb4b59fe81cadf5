/*
 * Sends taps on a nested course row to the unit holder's course listener.
 */
package app.adapter

import app.util.EventTracker
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class TeachingMaterialClickListener(val holder: TeachingMaterialNewAdapter.TeachingMaterialItemNewHolder, val adapter: CourseItemAdapter) : RecyclerArrayAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        // Positions outside 0 to count-1, such as -1, are ignored, so getItem is never called out
        // of range.
        if (position in 0..adapter.count - 1) {
            EventTracker.reportDebug("四会同步单词课，进行检测")
            val bean = adapter.getItem(position)
            // If no course listener is set, the tap does nothing.
            holder.courseListener?.onCourseClick(bean)
        }
    }
}
