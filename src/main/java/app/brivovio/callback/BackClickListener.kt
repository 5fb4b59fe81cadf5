/*
 * Click handler that closes the dialog open on the callback's fragment.
 */
package app.brivovio.callback

import android.view.View

class BackClickListener(private val holder: CheckCourseCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.fragment.dismissDialog()
    }
}
