package app.brivovio.callback

import android.view.View
import app.util.WeChatMiniProgram

class PayClickListener2(val holder: CourseCheckCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dismisses the dialog before leaving for the payment mini program.
        holder.fragment.dismissDialog()
        WeChatMiniProgram.launchMiniProgram(holder.fragment.context, WeChatMiniProgram.Destination.ToPay)
    }
}
