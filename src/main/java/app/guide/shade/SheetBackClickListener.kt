/*
 * Attached to the sheet's dim background view, so a tap on it starts disMissSheet.
 */
package app.guide.shade

import android.view.View

internal class SheetBackClickListener(private val owner: RightSlideGuideShadeView) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.disMissSheet()
    }
}
