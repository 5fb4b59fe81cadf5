/*
 * Attached to the sheet's mIv image, so a click starts the fade-out through disMissSheet.
 */
package app.guide.shade

import android.view.View

internal class SheetCloseClickListener(private val owner: RightSlideGuideShadeView) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.disMissSheet()
    }
}
