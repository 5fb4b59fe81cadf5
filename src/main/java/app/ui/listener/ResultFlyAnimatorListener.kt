/*
 * When an earlier animation ends, starts a one-second follow-up that moves and halves ivResultAn
 * toward ivResult. The ValueAnimator only computes values. ResultImageAnimListener receives each
 * frame and ResultAnimationEndListener receives the end, and both are given this listener as their
 * route back to the fragment.
 */
package app.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.widget.ImageView

import cn.selvonia.commons.tools.DensityU

import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.AppTargetFragment

class ResultFlyAnimatorListener(val fragment:AppTargetFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        // Stops if the activity is gone or either image is missing, so the !! lookups below find a
        // view.
        if (!fragment.isActivityAlive()) {
            return
        }
        if (null == fragment.view?.findViewById<ImageView>(R.id.ivResultAn)
                || null == fragment.view?.findViewById<ImageView>(R.id.ivResult)
        ) return

        // X runs from ivResultAn's x to ivResult's x minus 14 dp; at density 2 with ivResult at
        // 300 px, the end is 300 - 28 = 272 px.
        val xObj = PropertyValuesHolder.ofFloat(
            "translationX",
            fragment.view!!.findViewById<ImageView>(R.id.ivResultAn).getX(),
            fragment.view!!.findViewById<ImageView>(R.id.ivResult)
                .getX() - DensityU.dip2px(fragment.context, 14f)
        )
        // Y likewise ends 18 dp above ivResult's y, for example 36 px at density 2.
        val yObj = PropertyValuesHolder.ofFloat(
            "translationY",
            fragment.view!!.findViewById<ImageView>(R.id.ivResultAn).getY(),
            fragment.view!!.findViewById<ImageView>(R.id.ivResult)
                .getY() - DensityU.dip2px(fragment.context, 18f)
        )
        // Both scales shrink from full size to half over the same second.
        val scaleXObj = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.5f)
        val scaleYObj = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.5f)
        val objectAnimator = ValueAnimator.ofPropertyValuesHolder(xObj,yObj,scaleXObj,scaleYObj)
        objectAnimator.addUpdateListener( ResultImageAnimListener(this))
        objectAnimator.addListener(ResultAnimationEndListener(this))
        objectAnimator.duration = 1000
        objectAnimator.start()
    }
}
