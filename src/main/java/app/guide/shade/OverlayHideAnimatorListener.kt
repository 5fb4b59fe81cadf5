/*
 * When a hide animation ends, removes the owner's sheet from the content container, but only if a
 * vBg view is still found there. It then calls the owner's dismiss listener, if one is set, even
 * when nothing was removed.
 */
package app.guide.shade

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.alvodex.stu.R

internal class OverlayHideAnimatorListener(private val owner: PlanGuideShadeView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val currentView = owner.contentView!!.findViewById<View>(R.id.vBg)
        if (currentView != null) {
            owner.contentView!!.removeView(owner.sheetContent)
        }
        owner.listener?.onDismiss()
    }
}
