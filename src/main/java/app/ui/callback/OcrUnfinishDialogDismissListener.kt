/*
 * Click handler for the unfinished-paper dialog. It dismisses the dialog, then requests camera
 * group permissions from the teaching-material activity.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.views.dialog.OCRAiUnfinishDialog

/**
 * 未完成弹框的点击监听
 */
class OcrUnfinishDialogDismissListener(val owner: TeachingMaterialClickHandler, val dialog: OCRAiUnfinishDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        owner.activity.requestCameraGroupPermission()
    }
}
