package app.common.widget.dialog

import u.d.b_2

/**
 * Dismisses the popup whenever a value arrives; the value passed in is ignored.
 */
internal class PopupDismissAction(private val popup: ConnectingPopupWindow) : b_2<Void> {
    override fun call(aVoid: Void?) {
        popup.dismiss()
    }
}
