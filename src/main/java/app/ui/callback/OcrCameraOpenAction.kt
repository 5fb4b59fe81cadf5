/*
 * Permission action that first starts the activity's image submit service and then opens the OCR
 * camera screen. The bundle carries 10 under the ocr_ai_allowphotocountmax key and a true
 * IS_From_Intelligent flag.
 */
package app.ui.callback

import android.os.Bundle
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import com.yanzhenjie.permission.Action

/**
 * @description 照相机的
 */
class OcrCameraOpenAction(val activity: IntelligentCourseListActivity) : Action {

	override fun onAction(permissions: MutableList<String>?) {
		activity.startSubmitImgService()
		val bData = Bundle()
		bData.putInt("ocr_ai_allowphotocountmax", 10)
		bData.putBoolean("IS_From_Intelligent", true)
		activity.startActivity(OCRCameraNextActivityNew::class.java, bData)
	}
}
