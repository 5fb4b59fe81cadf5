/*
 * Passes the bound course to the holder's listener on click; the listener is read at click time,
 * and a null listener drops the click.
 */
package app.adapter

import app.adapter.TodayCourseAdapter.CourseViewHolder
import android.view.View
import com.alvodex.stu.model.MainWeekBean

class CourseClickListener(private val holder: CourseViewHolder, private val courseBean: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean) : View.OnClickListener {

    override fun onClick(v: View) {
        if (holder.listener != null) {
            holder.listener!!.onCourseClick(courseBean)
        }
    }
}
