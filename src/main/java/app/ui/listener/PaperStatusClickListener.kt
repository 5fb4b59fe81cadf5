/*
 * Reacts to a tap on a homework paper in the review list by branching on the item's paperStatus.
 * NO_SUBMIT opens a start dialog showing the paper's total pages. SUPERVISING shows a tip.
 * PART_SUBMIT opens a dialog with the total and unfinished pages. SUPERVISING_FINISHED opens
 * OCRAiResultActivity with the paper's details. Empty or unknown statuses do nothing. Each
 * dialog's click listener receives this object and the dialog, and fragment is a public val they
 * can reach through it.
 */
package app.ui.listener

import android.content.Intent
import android.os.Bundle
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.ThroughProblems
import com.alvodex.stu.ui.activity.OCRAiResultActivity
import com.alvodex.stu.ui.fragment.ResultReviewFragment
import com.alvodex.stu.views.dialog.OCRAiUnfinishDialog
import com.alvodex.stu.views.dialog.OCRStartTakeDialog
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 处理作业状态点击
 */
class PaperStatusClickListener(val fragment: ResultReviewFragment) : RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // getItem is called without a bounds check, so position must be a valid adapter index.
        val item = fragment.adapter.getItem(position)
        // A null or empty status skips the when entirely, with the same result as an unmatched
        // one.
        if (StringUtils.isNotEmpty(item.paperStatus)) {
            when (item.paperStatus) {
                "NO_SUBMIT" -> {
                    val ocrAiStartDialog = OCRStartTakeDialog(fragment.activity)
                    // The three flags let the start dialog be dismissed by the user, including by
                    // touching outside it.
                    ocrAiStartDialog.setOutsideClickDismiss(true)
                    ocrAiStartDialog.setDismissOnTouchOutside(true)
                    ocrAiStartDialog.setDismissable(true)
                    ocrAiStartDialog.updatePaperInfo(item.pageIdTotal)
                    ocrAiStartDialog.setClickListener(OcrStartDialogDismissListener(this, ocrAiStartDialog))
                    ocrAiStartDialog.show()
                }
                "SUPERVISING" -> fragment.showConfirmDialog(fragment.getString(R.string.tip),
                        fragment.getString(R.string.ocr_homework_audit3),
                        NoOpClickListener)
                "PART_SUBMIT" -> {
                    val ocrAiDialog = OCRAiUnfinishDialog(fragment.activity)
                    ocrAiDialog.setOutsideClickDismiss(true)
                    ocrAiDialog.setDismissOnTouchOutside(true)
                    ocrAiDialog.setDismissable(true)
                    // Both counts are passed, for example 5 total and 2 unfinished, so the dialog
                    // can show how much is left to submit.
                    ocrAiDialog.updatePageInfo(item.pageIdTotal, item.pageIdUnFinished)
                    ocrAiDialog.setClickListener(OcrUnfinishDialogListener(this, ocrAiDialog))
                    ocrAiDialog.show()
                }
                "SUPERVISING_FINISHED" -> {
                    val bundle = Bundle()
                    bundle.putString("ocr_ai_ppaer_id", item?.paperId)
                    bundle.putString("ocr_ai_ppaer_name", item?.paperName)
                    // This screen always sends the book name as an empty string.
                    bundle.putString("OCR_bookname", "")
                    bundle.putString("course_type", fragment.type)
                    bundle.putString("course_id", item?.courseId)
                    // For WORD papers the floating button is always hidden. For other types it is
                    // shown only when the paper has flagNotes set.
                    if (StringUtils.equals(fragment.type, "WORD")) {
                        bundle.putBoolean("is_show_fab", false)
                    } else {
                        bundle.putBoolean("is_show_fab", item.flagNotes)
                    }
                    // ThroughProblems carries the course id, the paper name and the national
                    // knowledge points joined with commas, for example [a, b] becomes "a,b".
                    val problems = ThroughProblems()
                    problems.course_id = item.courseId
                    problems.name = item.paperName
                    problems.knowledge = item.nationalKnowledge.joinToString(",")
                    bundle.putSerializable("problems", problems)
                    // The intent is built from the fragment's context but started through its
                    // activity.
                    val intent = Intent(fragment.context, OCRAiResultActivity::class.java)
                    intent.putExtras(bundle)
                    fragment.activity.startActivity(intent)
                }
                else -> {

                }
            }

        }
    }
}
