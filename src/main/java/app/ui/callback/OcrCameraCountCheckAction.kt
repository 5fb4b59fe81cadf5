/*
 * Guards the shutter button. Once the number of photos already taken reaches the page's maximum,
 * it shows an important-note dialog instead of taking a picture.
 */
package app.ui.callback

import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import rx.functions.Action1

/**
 * 检测数量的限制监听
 */
class OcrCameraCountCheckAction<in T>(val activity: OCRCameraNextActivityNew) : Action1<Void> {

    override fun call(v: Void?) {
        // With a maximum of 10, a count of 9 still takes the tenth photo, while a count of 10
        // shows the dialog.
        if (OCRCameraNextActivityNew.getTakenCount(activity) >= activity.getAllowPhotoCountMax()) {
            activity.showConfirmTitleDialog(activity.getString(R.string.important_note),
                    activity.getString(R.string.tack_all_error),
                    activity.getString(R.string.i_know), OcrDialogConfirmListener(this))
        } else {
            activity.takePicture(true)
        }
    }
}
