/*
 * Treats the observed event as a back press on the OCR camera screen.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.OCRCameraNextActivity
import rx.functions.Action1

class OcrCameraBackConsumer(private val activity: OCRCameraNextActivity) : Action1<Void> {

    override fun call(`object`: Void?) {
        activity.onBackPressed()
    }
}
