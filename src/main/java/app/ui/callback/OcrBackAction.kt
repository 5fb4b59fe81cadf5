package app.ui.callback

import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import u.d.b_2

class OcrBackAction(val activity: OCRCameraNextActivityNew) : b_2<Void> {

    /**
     * Sends the emitted click through the activity's normal back handling.
     */
    override fun call(t: Void?) {
        activity.onBackPressed()
    }
}
