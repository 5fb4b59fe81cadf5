/*
 * Click handler for a course's verify entry: hides the row's ivRedDot marker, then passes the
 * verify info's supervise_voice and the course id to the holder's listener when one is set.
 */
package app.adapter

import android.view.View
import android.widget.ImageView

import app.ext.setInvisible
import com.alvodex.stu.R
import com.alvodex.stu.model.MainWeekBean

class CourseVerifyClickListener(val holder: MainWeekDetailAdapter.ViewHolder,
                                val infoBean: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean.CourseVerifyInfoBean,
                                val course: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.itemView.findViewById<ImageView>(R.id.ivRedDot).setInvisible(true)
        holder.listener?.onPaperClick(infoBean.supervise_voice, course.id)
    }

}
