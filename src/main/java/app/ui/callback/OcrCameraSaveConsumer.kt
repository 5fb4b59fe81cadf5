/*
 * Reports the retake result for the current OCR record, then resets the camera controller whether
 * or not a history exists.
 */
package app.ui.callback

import app.util.EventTracker
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.ui.activity.OCRCameraNextActivity
import rx.functions.Action1

class OcrCameraSaveConsumer(private val activity: OCRCameraNextActivity) : Action1<Void> {
    override fun call(`object`: Void?) {
        if (activity.ocrHistory != null) {
            // The page count falls back to 0 when ListU finds total_page empty; for example, three
            // pages report 3.
            val total = if (ListU.isEmpty(activity.ocrHistory!!.total_page)) {
                0
            } else {
                activity.ocrHistory!!.total_page.size
            }
            EventTracker.reportRetakephoneResult(activity.ocrHistory!!.paper_name, total, activity.recordIndex)
        }
        activity.resetCameraController()
    }

}
