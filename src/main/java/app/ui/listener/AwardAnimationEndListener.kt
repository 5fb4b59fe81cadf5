/*
 * When an award animation ends, writes the award's gem and gold counts as text into the fragment's
 * diamond and coin views.
 */
package app.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.model.AwardBean
import com.alvodex.stu.ui.fragment.AppTargetFragment

class AwardAnimationEndListener(private val fragment: AppTargetFragment, private val award: AwardBean) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The fragment may have no view by the time the animation ends; nothing is updated then.
        val view = fragment.view ?: return
        // The coin count is written only when the diamond text view is found.
        view.findViewById<TextView>(R.id.tvDiamondNum)?.run {
            text = award.gem.toString()
            view.findViewById<TextView>(R.id.tvCoinNum).text = award.gold.toString()
        }
    }
}
