/*
 * Action button of the customer-service dialog: it closes the dialog and opens the teacher QR code
 * page in a WeChat mini program.
 */
package app.brivovio.callback

import android.view.View
import app.util.WeChatMiniProgram

internal class TeacherQrClickListener(private val `owner`: CourseCheckCallback) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.fragment.closeDialog()
        WeChatMiniProgram.launchMiniProgram(owner.fragment.context, WeChatMiniProgram.Destination.TeacherQRCode)
    }
}
