package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity

/**
 * 扫码无权限提示框的“知道了”：关闭提示框
 */
class TeachingDialogDismissListener(val activity: TeachingMaterialListNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.dismissDialog()
    }
}
