/*
 * On each emission, whose value is ignored, it delegates to the activity's static retry helper.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import rx.functions.Action1

class OcrRetryAction(val activity: OCRCameraNextActivityNew) : Action1<Void> {
    override fun call(t: Void?) {
        OCRCameraNextActivityNew.retry(activity)
    }
}
