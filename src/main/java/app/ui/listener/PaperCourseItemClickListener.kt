/*
 * Routes a tap on a paper course card to a dialog or a screen. Cards with a course id or paper id
 * branch on course_type_v3. Textbook tests then branch on paper status. Every other type is stored
 * on the fragment and started as either a four-session course or a plain paper course. Cards with
 * neither id open the basic purchase page when all finished, and otherwise only log.
 */
package app.ui.listener

import android.content.Intent
import android.os.Bundle
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.adapter.FoursSessionsCoursePagerRecycleAdapter
import com.alvodex.stu.model.IntelligentPaperCourse
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.activity.OCRAiResultActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import com.alvodex.stu.utils.config.KeyMaps
import com.alvodex.stu.views.dialog.OCRAiUnfinishDialog
import com.alvodex.stu.views.dialog.OCRStartTakeDialog
import app.util.EventTracker

class PaperCourseItemClickListener(val fragment: MainIntelligentCourseFragment) : FoursSessionsCoursePagerRecycleAdapter.OnCourseClickListener {

    override fun onCourseClick(item: IntelligentPaperCourse) {
        // Either id is enough to treat the card as a real course. The finished and error branches
        // below run only when both ids are empty.
        if (StringUtils.isNotEmpty(item.getCourseId()) || StringUtils.isNotEmpty(item.getPaperId())) {
            // An empty course type only logs a debug event and takes no other action.
            if (StringUtils.isNotEmpty(item.getCourse_type_v3())) {
                when (item.getCourse_type_v3()) {
                    // Textbook tests go by the paper's submission status
                    "PAPER_TEXTBOOK_TEST" -> if (StringUtils.isNotEmpty(item.getPaperStatus())) {
                        // An empty status, or any value other than the four handled below, causes
                        // no action.
                        when (item.getPaperStatus()) {
                            "NO_SUBMIT" -> {
                                // Not submitted yet: shows the total page count and offers to
                                // start photographing the paper.
                                val dialog = OCRStartTakeDialog(fragment.activity)
                                dialog.setOutsideClickDismiss(true)
                                dialog.setDismissOnTouchOutside(true)
                                dialog.setDismissable(true)
                                dialog.updatePaperInfo(item.getPageIdTotal())
                                dialog.setClickListener(StartTakeDialogClickListener(this, dialog))
                                dialog.show()
                            }
                            "PART_SUBMIT" -> {
                                // Partly submitted: shows the total and unfinished page counts and
                                // lets the student resume taking pictures.
                                val dialog = OCRAiUnfinishDialog(fragment.activity)
                                dialog.setOutsideClickDismiss(true)
                                dialog.setDismissOnTouchOutside(true)
                                dialog.setDismissable(true)
                                dialog.updatePageInfo(item.getPageIdTotal(), item.getPageIdUnFinished())
                                dialog.setClickListener(OcrUnfinishDialogClickListener(this, dialog))
                                dialog.show()
                            }
                            "SUPERVISING" -> fragment.showConfirmDialog(fragment.getString(R.string.tip), fragment.getString(R.string.ocr_homework_audit3), ClickNoOpListener)
                            "SUPERVISING_FINISHED" -> {
                                // Review finished: opens the result screen, always as PAPER_TEST,
                                // with an empty book name and the floating button hidden.
                                val bundle = Bundle()
                                bundle.putString("ocr_ai_ppaer_id", item.getPaperId())
                                bundle.putString("ocr_ai_ppaer_name", item.getPaperName())
                                bundle.putString("OCR_bookname", "")
                                bundle.putString("course_type", "PAPER_TEST")
                                bundle.putString("course_id", item.getCourseId())
                                bundle.putBoolean("is_show_fab", false)
                                val intent = Intent(fragment.context, OCRAiResultActivity::class.java)
                                intent.putExtras(bundle)
                                // Requires the fragment to be attached, since activity!! throws
                                // otherwise.
                                fragment.activity!!.startActivity(intent)
                            }
                        }
                    }
                    else -> {
                        fragment.mIntelligentPaperCourse = item
                        // is_paper picks the four-session flow with the flags false, false, true;
                        // otherwise the plain paper course flow starts.
                        if (item.is_paper()) {
                            fragment.startCourseFourSession(item, false, false, true)
                        } else {
                            fragment.startPaperCourse(item)
                        }
                    }
                }
            } else {
                EventTracker.reportDebug("course_type_v3 是空")
            }
        } else if (item.isAllFinished()) {
            EventTracker.reportDebug("学校同步单词显示卡片，点击了恭喜")
            BuyIntelligentCourseActivity.start2(fragment.activity, 102, KeyMaps.HtmlUrlToBuy.BASIC())
        } else {
            EventTracker.reportDebug("学校同步单词，错误")
        }
    }

}
