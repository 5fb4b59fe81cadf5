/*
 * On click, it dismisses the activity's dialog first, then launches the WeChat mini program at its
 * ToPay destination.
 */
package app.ui.callback

import android.view.View
import app.util.WeChatMiniProgram
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity

class TeachingMaterialPayClickListener(val activity: TeachingMaterialListNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.dismissDialog()
        WeChatMiniProgram.launchMiniProgram(activity.context, WeChatMiniProgram.Destination.ToPay)
    }
}
