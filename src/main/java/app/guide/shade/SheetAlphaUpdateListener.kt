/*
 * Drives disMissSheet's fade-out, writing each animated value, from 1 down to 0, into the alpha of
 * vBg and llContent.
 */
package app.guide.shade

import android.animation.ValueAnimator

internal class SheetAlphaUpdateListener(private val owner: RightSlideGuideShadeView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val vBlack = animation.animatedValue as Float
        owner.vBg!!.alpha = vBlack
        owner.llContent!!.alpha = vBlack
    }
}
