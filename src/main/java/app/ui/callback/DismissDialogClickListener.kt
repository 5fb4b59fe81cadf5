/*
 * Dismisses the kickOutDialog of the exercise-book activity, which it reaches through the
 * OcrCameraAction that owns it.
 */
package app.ui.callback

import android.view.View

class DismissDialogClickListener(val owner: OcrCameraAction) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.activity.kickOutDialog.dismiss()
    }
}
