/*
 * Drives showCardView's fade-in, setting the alpha of vBg and llContent to each value as it rises
 * from 0 to 1.
 */
package app.guide.shade

import android.animation.ValueAnimator

internal class SheetFadeUpdateListener(private val owner: RightSlideGuideShadeView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val vBlack = animation.animatedValue as Float
        owner.vBg!!.alpha = vBlack
        owner.llContent!!.alpha = vBlack
    }
}
