/*
 * Left button of the saved-progress dialog: it closes the dialog, clears the stored learning
 * progress through clear2, then starts learning.
 */
package app.brivovio.callback

import android.view.View
import app.util.EventTracker
import app.util.LearnProgressStore
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment

internal class ResumeLeftClickListener(private val fragment: MainWeekFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.reportDebug("从保存的学习进度进入课程，点击左键")
        fragment.closeDialog()
        LearnProgressStore.getInstance().clear2()
        fragment.startLearning()
    }
}
