/*
 * Once permissions are granted, prepares the OCR camera, then opens the new OCR camera screen
 * marked as coming from the intelligent course flow.
 */
package app.ui.callback

import android.os.Bundle
import com.alvodex.stu.ui.activity.AdvanceIntelligentActivity
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import com.yanzhenjie.permission.Action

/*
* 打开拍照界面
* */
class PermissionGrantedAction(private val activity: AdvanceIntelligentActivity) : Action {
    override fun onAction(permissions: List<String>) {
        // prepareOcrCamera runs before startActivity, so preparation comes ahead of the launch.
        activity.prepareOcrCamera()
        val extras = Bundle()
        extras.putInt("ocr_ai_allowphotocountmax", 10)// 允许拍照最大数10
        extras.putBoolean("IS_From_Intelligent", true)
        activity.startActivity(OCRCameraNextActivityNew::class.java, extras)
    }
}
