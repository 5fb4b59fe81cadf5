/*
 * Forwards a tap on a row of a TodayCourseAdapter to the owning holder's listener as
 * onCourseClick, passing the tapped course.
 */
package app.adapter

import app.adapter.WeekPlanAdapter.ViewHolderToday
import com.alvodex.stu.model.MainWeekBean.WeekPlanBean.PlanBean.CoursesBean
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 点击课程条目时通知持有者的监听器
 */
class CoursePrimaryClickListener(
        val owner: ViewHolderToday,
        val adapter: TodayCourseAdapter)
    :  RecyclerArrayAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        val listener = owner.listener
        // A null listener drops the tap, and an item that is not a CoursesBean throws.
        listener?.onCourseClick(adapter.getItem(position) as CoursesBean)
    }

}
