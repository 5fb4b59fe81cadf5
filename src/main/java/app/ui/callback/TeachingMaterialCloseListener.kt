/*
 * Click listener that closes the teaching material list screen.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.TeachingMaterialListActivity

class TeachingMaterialCloseListener(private val activity: TeachingMaterialListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
