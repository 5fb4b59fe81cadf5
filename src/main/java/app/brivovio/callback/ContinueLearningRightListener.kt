/*
 * Right button of the saved-progress dialog: closes it, logs the click and calls startLearning
 * without clearing stored progress, unlike the left button.
 */
package app.brivovio.callback

import android.view.View
import app.util.EventTracker
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekHistoryFragment

class ContinueLearningRightListener(private val fragment: MainWeekHistoryFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.dismissDialog()
        EventTracker.reportDebug("从保存的学习进度进入课程，点击右键")
        fragment.startLearning()//重新请求
    }
}
