/*
 * Handles taps on teaching material rows: valid rows of type 3, 4 or 5 log a button click and
 * start the course, while other types do nothing.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.TeachingMaterialListActivity
import app.util.EventTracker
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class TeachingMaterialItemClickListener(private val activity: TeachingMaterialListActivity) : RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Guards the index: with 3 items, position 3 exceeds the last index 2, so the tap returns
        // without acting.
        if (position == -1 || position > activity.adapter.getCount() - 1) {
            return
        }
        val teachingMaterialBean = activity.adapter.getItem(position)
        if (teachingMaterialBean.type == 4 || teachingMaterialBean.type == 3 || teachingMaterialBean.type == 5) {
            EventTracker.reportButtonClick("knowledge_textbook_unit_detail_button", "knowledge_textbook_unit_page")
            activity.takeCourse(teachingMaterialBean)
        }
    }
}
