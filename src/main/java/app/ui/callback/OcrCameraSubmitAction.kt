/*
 * Decides what the submit button does on the camera page. With no collected images nothing
 * happens. A recorded capture error shows a tip dialog and stops there. Otherwise, if the submit
 * tip has not been shown, a confirmation dialog appears and its confirm submits the images; if it
 * has been shown, the submit page opens directly.
 */
package app.ui.callback

import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import com.alvodex.stu.ui.activity.OCRIntelligentSubmitImageActivity
import com.alvodex.stu.views.dialog.OCRAiSubmitImgTIpDialog
import app.util.OcrStatusChecker
import rx.functions.Action1

/**
 * 提交图片请求监听
 */
class OcrCameraSubmitAction<in T>(val activity: OCRCameraNextActivityNew) : Action1<Void> {

    override fun call(v: Void?) {
        // The image list is read from the application object, not from this activity.
        if (ListU.isEmpty(StudentApplication.getInstance().aiSubmitImages)) return
        if (OcrStatusChecker.hasTakeError()) {
            activity.showConfirmTitleDialog(activity.getString(R.string.tip),
                    activity.getString(R.string.tack_has_error),
                    activity.getString(R.string.i_know), OcrTipDismissListener(this))
            return
        }
        if (!activity.isSubmitTipShown()) {
            // All three dismiss settings are turned off, so the dialog is closed through its click
            // listener, which submits via OcrSubmitConfirmListener.
            var kickOutDialog = OCRAiSubmitImgTIpDialog(activity.activity)
            kickOutDialog.setOutsideClickDismiss(false)
            kickOutDialog.setDismissOnTouchOutside(false)
            kickOutDialog.setDismissable(false)
            kickOutDialog.setClickListener(OcrSubmitConfirmListener(this))
            kickOutDialog.show()
        } else {
            OCRCameraNextActivityNew.startPage(activity, OCRIntelligentSubmitImageActivity::class.java, true)
        }
    }
}
