/*
 * On a confirm click, submits the images through the camera activity held by the owning submit
 * action.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew

/**
 * 确定提交监听
 */
class OcrSubmitConfirmListener(val owner: OcrCameraSubmitAction<*>) : View.OnClickListener {

    override fun onClick(view: android.view.View) {
        OCRCameraNextActivityNew.submitImages(owner.activity)
    }
}
