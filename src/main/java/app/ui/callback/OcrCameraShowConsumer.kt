/*
 * Marks the OCR camera screen as having taken a photo by setting taked.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.OCRCameraNextActivity
import rx.functions.Action1

class OcrCameraShowConsumer(private val activity: OCRCameraNextActivity) : Action1<Void> {

    override fun call(`object`: Void?) {
        activity.taked = true
    }
}
