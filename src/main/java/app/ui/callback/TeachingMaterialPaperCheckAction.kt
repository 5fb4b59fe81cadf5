/*
 * Shows the picture sheet only when the student holds the paper v1 or paper textbook permission;
 * without either, the tap does nothing.
 */
package app.ui.callback

import app.guide.shade.PictureSheet
import app.util.StudentIdentityChecker
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity
import rx.functions.Action1

/**
 * 有试卷权限时弹出拍照选项
 */
class TeachingMaterialPaperCheckAction<in T>(val activity: TeachingMaterialListNewActivity) : Action1<Void> {

    override fun call(v: Void?) {
        val hasPaperV1Auth = StudentIdentityChecker.instance.hasPaperV1Auth(null)
        val hasPaperTextbookAuth = StudentIdentityChecker.instance.hasPaperTextbookAuth(null)
        if (hasPaperV1Auth || hasPaperTextbookAuth) {
            // The sheet is fetched once and kept in activity.scanView. Later taps reuse it but
            // still run init and show again.
            if (activity.scanView == null) {
                activity.scanView = PictureSheet.getInstance()
            }
            activity.scanView!!.init(activity)
            activity.scanView!!.show()
            // This action is passed as owner so the listener can reach the activity.
            activity.scanView!!.setListener(TeachingMaterialPaperDialogListener(this))
        }
    }
}
