/*
 * Decides what the exercise-book camera button does. A user without paper privilege gets an
 * explanatory dialog. With the privilege, a device that passes ifSdkFrom21 starts the image submit
 * service and opens the camera screen with the photo limit, and any other device gets a dialog
 * saying the SDK version is too low. Both dialogs close through DismissDialogClickListener, which
 * reaches back through this action to the activity.
 */
package app.ui.callback

import android.os.Bundle
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.OCRAiExerciseBookActivity
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import rx.functions.Action1

class OcrCameraAction(val activity: OCRAiExerciseBookActivity) : Action1<Void> {

    override fun call(aVoid: Void?) {
        // 用户是否有试卷权限
        if (activity.userHasPaperPrivilege) {
            if (activity.ifSdkFrom21()) {
                activity.startSubmitImgService()
                //跳转到拍照界面
                val bundle = Bundle()
                bundle.putInt("ocr_ai_allowphotocountmax", activity.allowPhotoCountMax)
                activity.startActivity(OCRCameraNextActivityNew::class.java, bundle, true)
            } else {
                activity.showConfirmTitleDialog(activity.getString(R.string.tip), activity.getString(R.string.sdk_version_low), activity.getString(R.string.i_know), DismissDialogClickListener(this))
            }
        } else {
            activity.showConfirmTitleDialog(activity.getString(R.string.ai_exercise_book), activity.getString(R.string.ai_exercise_book_msg), activity.getString(R.string.i_know), DismissDialogClickListener(this))
        }
    }
}
