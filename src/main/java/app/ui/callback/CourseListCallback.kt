/*
 * Forwards the picture sheet's choices to the owner's activity: taking a picture requests camera
 * permissions, and scanning a course calls takePic.
 */
package app.ui.callback

import app.guide.shade.PictureSheet

class CourseListCallback(private val owner: CoursePurchaseConsumer) : PictureSheet.PictureSheetListener {

    override fun onTakePicture() {
        owner.activity.requestCameraGroupPermission()
    }

    override fun onScanCourse() {
        owner.activity.takePic()
    }
}
