/*
 * Runs once the requested permissions are granted. It starts the activity's image-submit service,
 * then opens OCRCameraNextActivityNew with 10 under ocr_ai_allowphotocountmax and true under
 * IS_From_Intelligent.
 */
package app.ui.callback

import android.os.Bundle
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity
import com.yanzhenjie.permission.Action

class PhotoPermissionGrantedAction(activity: TeachingMaterialListNewActivity) : Action {
    /**
     * Assigned once in init from the constructor argument.
     */
    val activity: TeachingMaterialListNewActivity

    init {
        this.activity = activity
    }

    override fun onAction(permissions: MutableList<String>?) {
        activity.startSubmitImgService()
        val bundle = Bundle()
        bundle.putInt("ocr_ai_allowphotocountmax", 10)
        bundle.putBoolean("IS_From_Intelligent", true)
        activity.startActivity(OCRCameraNextActivityNew::class.java, bundle)
    }
}
