/*
 * Click handler for the start-photo dialog. It dismisses the dialog first, then asks the
 * teaching-material activity for camera group permissions.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.views.dialog.OCRStartTakeDialog

/**
 * 开始拍照弹框的点击监听
 */
class OcrStartTakeDialogDismissListener(val owner: TeachingMaterialClickHandler, val dialog: OCRStartTakeDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        owner.activity.requestCameraGroupPermission()
    }
}
