/*
 * Each frame of the animator moves the ivResultAn image vertically, copying the animator's Int
 * value into the view's y coordinate.
 */
package app.ui.listener

import android.view.View
import android.animation.ValueAnimator
import android.widget.ImageView
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.AppTargetFragment

class AppTargetResultYListener(
        private val fragment: AppTargetFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        // The frame is skipped when the fragment has no view or the image is missing, so a running
        // animator outliving the layout does nothing.
        if (fragment.view?.findViewById<View>(R.id.ivResultAn) as ImageView? != null) {
            (fragment.view?.findViewById<View>(R.id.ivResultAn) as ImageView).y = value.toFloat()
        }
    }
}
