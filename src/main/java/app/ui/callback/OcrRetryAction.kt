package app.ui.callback

import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import u.d.b_2

class OcrRetryAction(val activity: OCRCameraNextActivityNew) : b_2<Void> {
    override fun call(t: Void?) {
        // Delegates to the activity's retry, and the emitted value is ignored.
        OCRCameraNextActivityNew.retry(activity)
    }
}
