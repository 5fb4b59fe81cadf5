/*
 * Become-member button: closes the dialog, then opens the WeChat mini program at its ToPay
 * destination using the fragment's context.
 */
package app.brivovio.callback

import android.view.View
import app.util.WeChatMiniProgram

/**
 * 课程校验失败弹窗：点成为会员按钮
 */
class PayClickListener(private val holder: CheckCourseCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.fragment.dismissDialog()
        WeChatMiniProgram.launchMiniProgram(holder.fragment.context, WeChatMiniProgram.Destination.ToPay)
    }
}
