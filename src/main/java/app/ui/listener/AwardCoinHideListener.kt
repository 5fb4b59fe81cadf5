/*
 * Ends the coin step of the award chain by hiding the coin layout, reaching the fragment through
 * the AwardAnimListener that created this listener.
 */
package app.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.LinearLayout

import com.alvodex.stu.R

import app.ext.setVisible

class AwardCoinHideListener(private val owner: AwardAnimListener) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val llCoinBig = owner.fragment.view?.findViewById<LinearLayout>(R.id.llCoinBig)
        llCoinBig?.setVisible(false)
    }

}
