/*
 * Click handler that first dismisses the holder fragment's dialog, then opens LearnPlanActivity
 * from that same fragment.
 */
package app.brivovio.callback

import android.view.View
import com.alvodex.stu.ui.activity.LearnPlanActivity
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment

class LearnPlanClickListener(val holder: CourseCheckCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.fragment.dismissDialog()
        holder.fragment.openActivity(LearnPlanActivity::class.java)
    }
}
