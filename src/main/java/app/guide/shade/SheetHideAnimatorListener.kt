/*
 * Runs when disMissSheet's fade-out ends. It removes the sheet from the activity's content frame
 * if a vBg view is still found there, then calls the owner's DisMissListener if one is set,
 * whether or not anything was removed.
 */
package app.guide.shade

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.alvodex.stu.R

internal class SheetHideAnimatorListener(private val owner: RightSlideGuideShadeView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val currentView = owner.contentView!!.findViewById<View>(R.id.vBg)
        if (currentView != null) {
            owner.contentView!!.removeView(owner.sheetContent)
        }
        owner.listener?.onDismiss()
    }
}
