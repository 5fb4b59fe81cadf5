/*
 * Turns a click on a row of a day's nested course list into an onCourseClick call on the week
 * holder's listener.
 */
package app.adapter

import com.alvodex.stu.model.MainWeekBean
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class WeekCoursesItemListener(private val holder: WeekPlanAdapter.ViewHolder, private val adapter: MainWeekDetailAdapter): RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val listener = holder.listener
        // The listener is read at click time, so a listener set after binding is still used.
        listener?.let {
            val data = adapter.getItem(position) as MainWeekBean.WeekPlanBean.PlanBean.CoursesBean
            listener.onCourseClick(data)
        }
    }
}
