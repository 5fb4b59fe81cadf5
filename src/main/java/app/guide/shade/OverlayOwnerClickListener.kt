/*
 * Forwards a click on its view to the owner's disMissSheet.
 */
package app.guide.shade

import android.view.View

internal class OverlayOwnerClickListener(private val owner: PlanGuideShadeView) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.disMissSheet()
    }
}
