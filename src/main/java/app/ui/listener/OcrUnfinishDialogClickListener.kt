/*
 * Click handler for the unfinished-pages dialog. It closes the dialog first, then starts picture
 * taking in the owning listener's fragment.
 */
package app.ui.listener

import android.view.View
import com.alvodex.stu.views.dialog.OCRAiUnfinishDialog

class OcrUnfinishDialogClickListener(val presenter: PaperCourseItemClickListener, val dialog: OCRAiUnfinishDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        presenter.fragment.startTakePic()
    }

}
