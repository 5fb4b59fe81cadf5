package app.ui.callback

import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import u.d.b_2

/**
 * 停止拍照的处理监听
 */
class OcrCameraStopAction<in T>(val activity: OCRCameraNextActivityNew) : b_2<Void> {

    override fun call(v: Void?) {
        // Stops the camera on any emission; the value is ignored.
        activity.getCamera().stop()
    }
}
