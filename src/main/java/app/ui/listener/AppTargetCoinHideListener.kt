/*
 * When the animation it listens to ends, hides the large coin layout, looking the layout up in the
 * fragment's current view.
 */
package app.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.LinearLayout

import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.AppTargetFragment

import app.ext.setVisible

// Listener extended from AnimatorListenerAdapter.
class AppTargetCoinHideListener(val fragment: AppTargetFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The fragment's view may already be gone by then; the safe calls then skip the hide.
        val llCoinBig = fragment.view?.findViewById<LinearLayout>(R.id.llCoinBig)
        llCoinBig?.setVisible(false)
    }

}
