/*
 * An Rx click action that dismisses its popup. The emitted value is ignored.
 */
package app.common.widget.dialog

import rx.functions.Action1

internal class PopupDismissAction(private val popup: ConnectingPopupWindow) : Action1<Void> {
    override fun call(aVoid: Void?) {
        popup.dismiss()
    }
}
