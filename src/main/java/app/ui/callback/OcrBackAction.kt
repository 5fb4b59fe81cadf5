/*
 * On each emission, whose value is ignored, it runs the activity's onBackPressed handling.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import rx.functions.Action1

class OcrBackAction(val activity: OCRCameraNextActivityNew) : Action1<Void> {

    override fun call(t: Void?) {
        activity.onBackPressed()
    }
}
