/*
 * Chains the award animations: when the animation it listens to ends, it hides the diamond layout.
 * If the award has gold, it also shows the coin layout, plays a sound effect and starts a
 * scale-and-fade animation on it, whose end is handled by AwardCoinHideListener.
 */
package app.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.LinearLayout

import com.alvodex.stu.R
import com.alvodex.stu.model.AwardBean
import com.alvodex.stu.ui.fragment.AppTargetFragment

import app.util.ViewAnimations
import app.ext.setVisible

// Listeners extended from AnimatorListenerAdapter.
class AwardAnimListener(val fragment: AppTargetFragment, val award: AwardBean) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val llDiamondBig = fragment.view?.findViewById<LinearLayout>(R.id.llDiamondBig)
        llDiamondBig?.setVisible(false)
        // A gold amount of zero or less ends the chain once the diamond layout is hidden.
        if (award.gold > 0) {
            val llCoinBig = fragment.view?.findViewById<LinearLayout>(R.id.llCoinBig)
            if (llCoinBig != null) {
                fragment.playSoundEffect(108)
                val coinView = fragment.view?.findViewById<LinearLayout>(R.id.llCoinBig)
                coinView?.setVisible(true)
                ViewAnimations.scaleYFade(fragment.view?.findViewById<LinearLayout>(R.id.llCoinBig), AwardCoinHideListener(this))
            }
        }
    }
}
