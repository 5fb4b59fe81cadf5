/*
 * Left button of the saved-progress dialog: logs the click, closes the dialog, clears the stored
 * learning progress and then asks the fragment to start learning again.
 */
package app.brivovio.callback

import android.view.View
import app.util.EventTracker
import app.util.LearnProgressStore
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekHistoryFragment

class ContinueLearningLeftListener(private val fragment: MainWeekHistoryFragment) : View.OnClickListener {

    override fun onClick(v: View) {

        EventTracker.reportDebug("从保存的学习进度进入课程，点击左键")
        fragment.dismissDialog()
        LearnProgressStore.getInstance().clear2()//清空学习进度

        fragment.startLearning()//重新请求
    }
}
