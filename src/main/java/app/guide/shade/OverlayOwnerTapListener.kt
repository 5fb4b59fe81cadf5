/*
 * A tap handler that asks the owning shade view to run disMissSheet.
 */
package app.guide.shade

import android.view.View

internal class OverlayOwnerTapListener(private val owner: PlanGuideShadeView) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.disMissSheet()
    }
}
