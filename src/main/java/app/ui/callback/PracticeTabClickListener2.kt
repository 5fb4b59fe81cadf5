/*
 * Selects the second tab through checkItemTab(false, true) and shows the completed fragment; it is
 * the counterpart of PracticeTabClickListener.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.PracticePutRightActivity

class PracticeTabClickListener2(
    val activity: PracticePutRightActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.checkItemTab(false, true)
        activity.showFragment(activity.completedFragment)
    }
}
