/*
 * Click listener whose only job is to dismiss the OCR camera activity's dialog; the clicked view
 * is ignored.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.OCRCameraNextActivity

class OcrCameraCaptureClickListener(private val activity: OCRCameraNextActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.dismissDialog()
    }

}
