/*
 * Passes row clicks from a nested special-course list up to the outer holder's listener, together
 * with that holder's unit.
 */
package app.adapter

import com.alvodex.stu.model.SpecialCourseDetailBean
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class SpecialCourseItemListener(private  val holder: SyncSpecialSecondAdapter.ViewHolder, private  val adapter: SyncSpecialSecondDetailAdapter): RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val listener = holder.listener
        // The listener is read when the click happens, so no click is forwarded while the holder
        // has none.
        listener?.let {
            val data = adapter.getItem(position) as SpecialCourseDetailBean.SpecialBean.ContentBean.CoursesBean
            listener.onItemClick(data, holder.unit)
        }
    }
}
