/*
 * Dismisses the OCR start dialog, then starts picture taking on the fragment of the owning
 * PaperStatusClickListener.
 */
package app.ui.listener

import android.view.View

import com.alvodex.stu.views.dialog.OCRStartTakeDialog

class OcrStartDialogDismissListener(private val owner: PaperStatusClickListener, private val dialog : OCRStartTakeDialog): View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        owner.fragment.startTakePic()
    }
}
