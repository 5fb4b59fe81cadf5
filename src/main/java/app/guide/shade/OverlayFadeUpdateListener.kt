/*
 * Applies every animation frame's float as the alpha of both owner views. vBg and llContent must
 * already be non-null.
 */
package app.guide.shade

import android.animation.ValueAnimator

internal class OverlayFadeUpdateListener(private val owner: PlanGuideShadeView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val vBlack = animation.animatedValue as Float
        owner.vBg!!.alpha = vBlack
        owner.llContent!!.alpha = vBlack
    }
}
