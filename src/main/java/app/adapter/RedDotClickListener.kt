/*
 * On click, calls setInvisible on the row's red dot, then passes the course's supervise_voice and
 * id to the holder's listener, if there is one.
 */
package app.adapter

import app.adapter.TodayCourseAdapter.CourseViewHolder
import android.view.View
import android.widget.ImageView
import app.ext.setInvisible
import com.alvodex.stu.R
import com.alvodex.stu.model.MainWeekBean

class RedDotClickListener(private val holder: CourseViewHolder, private val verifyInfo: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean.CourseVerifyInfoBean?, private val courseBean: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.itemView.findViewById<ImageView>(R.id.ivRedDot).setInvisible(true)
        if (holder.listener != null) {
            // verifyInfo must be non-null whenever a listener is set, because !! throws otherwise.
            holder.listener!!.onPaperClick(verifyInfo!!.supervise_voice, courseBean.id)
        }
    }
}
