/*
 * Closes the given activity by calling finish whenever the attached view is clicked.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.TeachingMaterialsBooksSelfActivity

class FinishClickListener(val activity: TeachingMaterialsBooksSelfActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
