/*
 * Once permissions are granted, closes the picture sheet if one exists. It then opens the camera
 * page with a limit of 10 photos and the IS_From_Intelligent flag set to true.
 */
package app.ui.callback

import android.os.Bundle
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import com.alvodex.stu.ui.activity.WeekPaperActivity
import com.yanzhenjie.permission.Action

/**
 * 权限已被授予，进入拍照页面
 */
class WeekPaperPermissionGrantedAction(val activity: WeekPaperActivity) : Action {

    override fun onAction(permissions: MutableList<String>?) {
        activity.pictureSheet?.dismiss()
        val bundle = Bundle()
        bundle.putInt("ocr_ai_allowphotocountmax", 10)
        bundle.putBoolean("IS_From_Intelligent", true)
        activity.startActivity(OCRCameraNextActivityNew::class.java, bundle)
    }
}
