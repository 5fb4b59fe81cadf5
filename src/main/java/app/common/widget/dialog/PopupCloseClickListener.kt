/*
 * A click listener that dismisses the ConnectingPopupWindow it was built with.
 */
package app.common.widget.dialog

import android.view.View

internal class PopupCloseClickListener(private val popup: ConnectingPopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
    }
}
