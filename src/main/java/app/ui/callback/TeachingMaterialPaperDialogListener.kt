/*
 * Maps the picture-sheet choices through the owning action's activity. Taking a picture requests
 * camera group permissions, and scanning a course requests the camera permission.
 */
package app.ui.callback

import app.guide.shade.PictureSheet
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity

/**
 * 拍照弹窗的选项监听
 */
class TeachingMaterialPaperDialogListener(val presenter: TeachingMaterialPaperCheckAction<*>) : PictureSheet.PictureSheetListener {

    override fun onTakePicture() {
        presenter.activity.requestCameraGroupPermission()
    }

    override fun onScanCourse() {
        presenter.activity.requestCameraPermission()
    }
}
