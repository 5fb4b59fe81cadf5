package app.brivovio.callback

import android.view.View

/**
 * The cancel button only dismisses the fragment's dialog. Nothing else runs.
 */
class CourseClickListener2(val holder: CourseCheckCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.fragment.dismissDialog()
    }
}
