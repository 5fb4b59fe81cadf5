/*
 * Contact-service button: closes the dialog, then opens the WeChat mini program at its
 * TeacherQRCode destination using the fragment's context.
 */
package app.brivovio.callback

import android.view.View
import app.util.WeChatMiniProgram

/**
 * 课程校验失败弹窗：联系客服
 */
class ContactServiceClickListener2(private val holder: CheckCourseCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.fragment.dismissDialog()
        WeChatMiniProgram.launchMiniProgram(holder.fragment.context, WeChatMiniProgram.Destination.TeacherQRCode)
    }
}
