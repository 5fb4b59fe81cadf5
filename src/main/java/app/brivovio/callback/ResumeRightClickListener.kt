/*
 * Right button of the saved-progress dialog: it closes the dialog and starts learning with the
 * stored progress left in place.
 */
package app.brivovio.callback

import android.view.View
import app.util.EventTracker
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment

internal class ResumeRightClickListener(private val fragment: MainWeekFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.closeDialog()
        EventTracker.reportDebug("从保存的学习进度进入课程，点击右键")
        fragment.startLearning()

    }
}
