/*
 * On click, stops the image submission service first, then runs the activity's superclass back
 * handling.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.OCRCameraNextActivity

class OcrCameraResetClickListener(private val activity: OCRCameraNextActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.stopSubmitImgService()
        activity.callSuperOnBackPressed()
    }

}
