/*
 * Forwards picture-sheet choices to the week-paper activity, sending take-picture to startTakePic
 * and scan-course to scanCourse.
 */
package app.ui.callback

import app.guide.shade.PictureSheet
import com.alvodex.stu.ui.activity.WeekPaperActivity

/**
 * 拍照弹窗的选项监听
 */
class WeekPaperActionListener(val activity: WeekPaperActivity) : PictureSheet.PictureSheetListener {

    override fun onTakePicture() {
        activity.startTakePic()
    }

    override fun onScanCourse() {
        activity.scanCourse()
    }
}
