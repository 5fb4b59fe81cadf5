/*
 * Click handler that only closes the holder fragment's dialog.
 */
package app.brivovio.callback

import android.view.View

class CloseClickListener(val holder: CourseCheckCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.fragment.dismissDialog()
    }
}
