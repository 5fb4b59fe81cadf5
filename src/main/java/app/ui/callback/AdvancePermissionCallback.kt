/*
 * Routes the picture sheet's two choices to the activity held by the owning
 * AdvancePermissionCheckAction: taking a picture, or scanning a course.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.AdvanceIntelligentActivity
import app.guide.shade.PictureSheet

class AdvancePermissionCallback(private val owner: AdvancePermissionCheckAction): PictureSheet.PictureSheetListener {

    override fun onTakePicture() {
        owner.activity.takePic()
    }

    override fun onScanCourse() {
        owner.activity.scanCourse()
    }

}
