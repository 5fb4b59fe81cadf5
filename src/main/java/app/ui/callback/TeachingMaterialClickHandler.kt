/*
 * Dispatches a tap on a unit course in the teaching-material list, choosing the path by the
 * course's course_type_v2. A paper textbook test is handled by its paperStatus. That status shows
 * a start-photo dialog, an unfinished dialog, a grading-in-progress notice or the result page. Any
 * other non-empty type is stored on the activity and sent to its course check, while an empty type
 * is only logged. Both dialogs receive this handler, so their click listeners can reach back to
 * activity to request camera permissions.
 */
package app.ui.callback

import android.content.Intent
import android.os.Bundle
import app.adapter.TeachingMaterialNewAdapter
import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean
import com.alvodex.stu.ui.activity.OCRAiResultActivity
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity
import com.alvodex.stu.views.dialog.OCRAiUnfinishDialog
import com.alvodex.stu.views.dialog.OCRStartTakeDialog

/**
 * 当前课程单元列表项点击事件监听
 */
class TeachingMaterialClickHandler(val activity: TeachingMaterialListNewActivity) : TeachingMaterialNewAdapter.TeachingMaterialUnitCourseListener {

    override fun onCourseClick(teachingCourse: TeachingMaterialBean) {
        val courseTypeV2 = teachingCourse.course_type_v2
        EventTracker.reportDebug("当前unit课 $teachingCourse  courseTypeV2 $courseTypeV2")
        // StringUtils.isNotEmpty is false for both null and "", so either value falls through to
        // the logging else branch.
        if (StringUtils.isNotEmpty(courseTypeV2)) {
            when (courseTypeV2) {
                "PAPER_TEXTBOOK_TEST" -> {
                    // 如果是ocr提交试卷，根据状态不同，显示不同提示窗
                    if (StringUtils.isNotEmpty(teachingCourse.paperStatus)) {
                        // A null or empty paperStatus shows nothing, the same as any status not
                        // listed below.
                        when (teachingCourse.paperStatus) {
                            "NO_SUBMIT" -> {
                                //未提交
                                val dialog = OCRStartTakeDialog(activity.activity)
                                // Unlike the submit confirmation on the camera page, this dialog
                                // may be closed by outside touches and by dismissal.
                                dialog.setOutsideClickDismiss(true)
                                dialog.setDismissOnTouchOutside(true)
                                dialog.setDismissable(true)
                                // The start dialog receives only the total page count, whereas the
                                // unfinished dialog below also gets pageIdUnFinished.
                                dialog.updatePaperInfo(teachingCourse.pageIdTotal)
                                // Passing this handler lets the listener dismiss the dialog and
                                // then reach activity to request camera group permissions.
                                dialog.setClickListener(OcrStartTakeDialogDismissListener(this, dialog))
                                dialog.show()
                            }
                            "PART_SUBMIT" -> {
                                //部分提交
                                val dialog = OCRAiUnfinishDialog(activity.activity)
                                dialog.setOutsideClickDismiss(true)
                                dialog.setDismissOnTouchOutside(true)
                                dialog.setDismissable(true)
                                // Both the total and the unfinished page counts are passed, in
                                // that order.
                                dialog.updatePageInfo(teachingCourse.pageIdTotal, teachingCourse.pageIdUnFinished)
                                dialog.setClickListener(OcrUnfinishDialogDismissListener(this, dialog))
                                dialog.show()
                            }
                            "SUPERVISING" -> {
                                //提交后，正在批改中
                                activity.showConfirmDialog(activity.getString(R.string.tip),
                                        activity.getString(R.string.ocr_homework_audit3),
                                        EmptyClickListener2.instance)
                            }
                            "SUPERVISING_FINISHED" -> {
                                //批改完成，显示报告
                                val bundle = Bundle()
                                // The bundle carries the paper id and name, an empty book name,
                                // the fixed course type PAPER_TEST rather than this course's own
                                // type, the course id, and is_show_fab set to false.
                                bundle.putString("ocr_ai_ppaer_id", teachingCourse.paperId)
                                bundle.putString("ocr_ai_ppaer_name", teachingCourse.paperName)
                                bundle.putString("OCR_bookname", "")
                                bundle.putString("course_type", "PAPER_TEST")
                                bundle.putString("course_id", teachingCourse.id)
                                bundle.putBoolean("is_show_fab", false)
                                val intent = Intent(activity.context, OCRAiResultActivity::class.java)
                                intent.putExtras(bundle)
                                activity.activity.startActivity(intent)
                            }
                            else -> {
                            }//其它情况 提示窗不弹出
                        }
                    }
                }

                else -> {
                    // Stores the tapped course on the activity first, then starts that course's
                    // check.
                    TeachingMaterialListNewActivity.setTeacherBean(activity, teachingCourse)
                    activity.startCourseCheck(teachingCourse)
                }
            }
        } else {
            EventTracker.reportDebug("courseTypeV2 是空")
        }
    }
}
