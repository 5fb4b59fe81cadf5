/*
 * Dismisses the course list screen's kickOutDialog only when it exists and is showing. A tap with
 * no dialog, or with a hidden one, does nothing.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity

class DismissCourseDialogListener(
    val activity: IntelligentCourseListActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.kickOutDialog != null) {
            if (activity.kickOutDialog.isShowing) {
                activity.kickOutDialog.dismiss()
            }
        }
    }
}
