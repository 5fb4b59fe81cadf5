package app.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

import com.alvodex.stu.R
import com.alvodex.stu.model.AwardBean
import com.alvodex.stu.ui.fragment.AppTargetFragment

// Listener extended from AnimatorListenerAdapter.
class AwardScoreAnimListener(val fragment: AppTargetFragment, val award: AwardBean) : AnimatorListenerAdapter() {

    /**
     * Writes the gem and gold counts into their labels. Skips the update if the view is gone,
     * and both ids must be TextViews.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val root = fragment.view ?: return
        val tvDiamondNum = root.findViewById(R.id.tvDiamondNum) as TextView
        tvDiamondNum.text = award.gem.toString()
        val tvCoinNum = root.findViewById(R.id.tvCoinNum) as TextView
        tvCoinNum.text = award.gold.toString()
    }

}
