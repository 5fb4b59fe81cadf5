/*
 * Runs when the result image's fly animation ends. If the activity is still alive, it shows the
 * viewBg backdrop and the tvResult text and fades both from alpha 0 to 1. One second later, it has
 * the fragment notify its result activity through ResultEndRunnable.
 */
package app.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.AppTargetFragment

class ResultAnimationEndListener(
        val parent: ResultFlyAnimatorListener
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!parent.fragment.isActivityAlive())
            return
        if (parent.fragment.view?.findViewById<View>(R.id.ivResultAn) as ImageView? != null) {
            parent.fragment.view?.findViewById<View>(R.id.ivResult) as ImageView?
        }
        // This step requires the fragment's view to still contain viewBg and tvResult, because the
        // lookups are forced with !! and an unchecked cast.
        parent.fragment.view?.findViewById<View>(R.id.viewBg)!!.visibility =
            View.VISIBLE
        (parent.fragment.view?.findViewById<View>(R.id.tvResult) as TextView).visibility =
            View.VISIBLE
        // Both fades start together, and each uses the animator's default duration.
        val background =
            ObjectAnimator.ofFloat(parent.fragment.view?.findViewById<View>(R.id.viewBg), "alpha", 0f, 1f)
        background.start()
        val result =
            ObjectAnimator.ofFloat(
                parent.fragment.view?.findViewById<View>(R.id.tvResult) as TextView?,
                "alpha",
                0f,
                1f
            )
        result.start()
        // Handler() posts to the current thread's Looper. The 1000 ms delay lets both default 300
        // ms fades finish before notifyResultActivity runs.
        Handler().postDelayed(
                ResultEndRunnable(this),
                1000)
    }
}
