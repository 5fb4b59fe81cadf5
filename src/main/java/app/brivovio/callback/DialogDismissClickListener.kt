package app.brivovio.callback

import android.view.View
import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment

internal class DialogDismissClickListener(private val fragment: BrivoVioOnlineCourseFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Clears the dialog reference only after dismissing a showing dialog; a hidden dialog
        // keeps its reference.
        if (BrivoVioOnlineCourseFragment.getDialog(fragment) != null) {
            if (BrivoVioOnlineCourseFragment.getDialog(fragment).isShowing) {
                BrivoVioOnlineCourseFragment.getDialog(fragment).dismiss()
                BrivoVioOnlineCourseFragment.setDialog(fragment, null)
            }
        }
    }
}
