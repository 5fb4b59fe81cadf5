/*
 * Dismisses the activity's dialog on click and does nothing else.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity

class TeachingMaterialListClickListener(val activity: TeachingMaterialListNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.dismissDialog()
    }
}
