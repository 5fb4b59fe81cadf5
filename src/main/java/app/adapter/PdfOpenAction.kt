/*
 * On each emission, passes the course's pdf (null when there is no course) to the holder's
 * label-click listener, if one is set.
 */
package app.adapter

import com.alvodex.stu.model.MainWeekBean
import rx.functions.Action1

class PdfOpenAction(private val presenter: MainWeekPaperDetailAdapter.ViewHolder, private val course: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean?) : Action1<Void> {
    override fun call(t: Void?) {
        presenter.listener?.onLabelClick(course?.pdf)
    }
}
