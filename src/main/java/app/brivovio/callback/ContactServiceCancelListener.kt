/*
 * Cancel button of the contact-service dialog; it only dismisses the fragment's dialog.
 */
package app.brivovio.callback

import android.view.View

class ContactServiceCancelListener(private val holder: CheckCourseCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.fragment.dismissDialog()
    }

}
