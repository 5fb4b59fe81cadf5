/*
 * Handed to GuideManager, so that closing its guide popup also fades out the sheet.
 */
package app.guide.shade

import android.widget.PopupWindow

internal class SheetDismissListener(private val owner: RightSlideGuideShadeView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        owner.disMissSheet()
    }
}
