/*
 * Dismisses the OCR unfinished dialog, then asks the fragment of the owning
 * PaperStatusClickListener to start taking a picture.
 */
package app.ui.listener

import android.view.View

import com.alvodex.stu.views.dialog.OCRAiUnfinishDialog

class OcrUnfinishDialogListener(private val owner: PaperStatusClickListener, private val dialog: OCRAiUnfinishDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        owner.fragment.startTakePic()
    }
}
