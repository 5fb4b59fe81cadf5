/*
 * Writes each animated float into the alpha of the owner's vBg and llContent, so both fade as one.
 * Both must be set before the animator runs, or the !! casts throw.
 */
package app.guide.shade

import android.animation.ValueAnimator

internal class OverlayAlphaUpdateListener(private val owner: PlanGuideShadeView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val vBlack = animation.animatedValue as Float
        owner.vBg!!.alpha = vBlack
        owner.llContent!!.alpha = vBlack
    }
}
