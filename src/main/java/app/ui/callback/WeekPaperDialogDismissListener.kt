/*
 * Dismisses the week paper kick-out dialog on click, but only when the dialog exists and is
 * showing.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.WeekPaperActivity

class WeekPaperDialogDismissListener(private val activity: WeekPaperActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.kickOutDialog != null) {
            if (activity.kickOutDialog.isShowing) {
                activity.kickOutDialog.dismiss()
            }
        }
    }
}
