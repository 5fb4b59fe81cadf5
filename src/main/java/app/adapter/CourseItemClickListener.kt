/*
 * Passes a click in a row's inner course list to that row's OnItemClick listener, along with the
 * clicked course. Nothing happens when the listener is null.
 */
package app.adapter

import com.alvodex.stu.model.CoursePlanBean
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

internal class CourseItemClickListener(private val holder: TutorSyncClassAdapter.ViewHolder, private val trainingCourseDetailAdapter: TutorSyncCourseAdapter) : RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        holder.listener?.onItemClick(trainingCourseDetailAdapter.getItem(position) as CoursePlanBean.PlanBean.CoursesBean)
    }
}
