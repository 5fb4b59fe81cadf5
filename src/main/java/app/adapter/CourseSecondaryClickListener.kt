/*
 * Forwards a tap on a paper row to the owning holder's listener, reporting it through
 * onCourseLongClick with the tapped course.
 */
package app.adapter

import app.adapter.WeekPlanAdapter.ViewHolderPaper
import com.alvodex.stu.model.MainWeekBean.WeekPlanBean.PlanBean.CoursesBean
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 点击课程条目时通知持有者的监听器
 */
class CourseSecondaryClickListener(
        val owner:ViewHolderPaper,
        val adapter: MainWeekPaperDetailAdapter)
    : RecyclerArrayAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        val listener = owner.listener
        // A null listener drops the tap.
        listener?.onCourseLongClick(adapter.getItem(position) as CoursesBean)
    }

}
