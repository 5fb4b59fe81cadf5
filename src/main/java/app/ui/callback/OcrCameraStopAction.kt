/*
 * Rx action that stops the activity's camera when fired, ignoring the Void value.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import rx.functions.Action1

/**
 * 停止拍照的处理监听
 */
class OcrCameraStopAction<in T>(val activity: OCRCameraNextActivityNew) : Action1<Void> {

    override fun call(v: Void?) {
        activity.getCamera().stop()
    }
}
