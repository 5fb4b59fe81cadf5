/*
 * Cancel button of the customer-service dialog; it only closes the dialog.
 */
package app.brivovio.callback

import android.view.View

internal class ContactServiceClickListener(private val `owner`: CourseCheckCallback) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.fragment.closeDialog()
    }
}
