/*
 * Selects the first tab through checkItemTab(true, false) and shows the uncompleted fragment;
 * PracticeTabClickListener2 does the reverse.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.PracticePutRightActivity

class PracticeTabClickListener(
    val activity: PracticePutRightActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.checkItemTab(true, false)
        activity.showFragment(activity.unCompletedFragment)
    }
}
