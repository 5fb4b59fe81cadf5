/*
 * Click handler for the start-taking dialog. It dismisses the dialog, then starts picture taking
 * in the fragment of the owning listener.
 */
package app.ui.listener

import android.view.View
import com.alvodex.stu.views.dialog.OCRStartTakeDialog

class StartTakeDialogClickListener(val presenter: PaperCourseItemClickListener, val dialog: OCRStartTakeDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        presenter.fragment.startTakePic()
    }

}
