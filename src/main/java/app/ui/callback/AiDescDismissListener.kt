/*
 * Saves a true "AiDesc" flag in preferences for the activity's context, then finishes the activity
 * when the view is clicked.
 */
package app.ui.callback

import android.view.View
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.ui.activity.AIDescActivity

class AiDescDismissListener(val activity: AIDescActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PreferenceU.getInstance(activity.context).saveBoolean("AiDesc",true)
        activity.finish()
    }
}
