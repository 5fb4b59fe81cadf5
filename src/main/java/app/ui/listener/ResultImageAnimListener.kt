/*
 * Copies each frame of a multi-property animation onto the ivResultAn image. It reads the values
 * named translationX, translationY, scaleX and scaleY and writes them to the image's x, y, scaleX
 * and scaleY.
 */
package app.ui.listener

import android.view.View
import android.animation.ValueAnimator
import android.widget.ImageView
import com.alvodex.stu.R

class ResultImageAnimListener(
        private val parent: ResultFlyAnimatorListener
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must be built with holders of exactly these four names holding Float
        // values. An absent name yields null, and the cast then throws.
        val locationX = animation.getAnimatedValue("translationX") as Float
        val locationY = animation.getAnimatedValue("translationY") as Float
        val zoomX = animation.getAnimatedValue("scaleX") as Float
        val zoomY = animation.getAnimatedValue("scaleY") as Float
        // The translation values go to x and y, so they act as absolute screen positions rather
        // than offsets from the layout position.
        if (parent.fragment.view?.findViewById<View>(R.id.ivResultAn) as ImageView? != null) {
            (parent.fragment.view?.findViewById<View>(R.id.ivResultAn) as ImageView).x = locationX
            (parent.fragment.view?.findViewById<View>(R.id.ivResultAn) as ImageView).y = locationY
            (parent.fragment.view?.findViewById<View>(R.id.ivResultAn) as ImageView).scaleX = zoomX
            (parent.fragment.view?.findViewById<View>(R.id.ivResultAn) as ImageView).scaleY = zoomY
        }
    }
}
