/*
 * Animator listener whose work happens only when an animation ends: it calls the OCR camera
 * screen's onNext with the visible flag fixed at construction. It then makes four other animators
 * re-read their start values from their targets' current property state.
 */
package app.ui.callback

import android.animation.Animator
import android.animation.ObjectAnimator
import com.alvodex.stu.ui.activity.OCRCameraNextActivity

/**
 * @description 动画结束的事件监听
 */
class AnimatorEndAction(val activity :OCRCameraNextActivity,
                        val visible: Boolean,
                        val firstAnimator : ObjectAnimator,
                        val secondAnimator: ObjectAnimator,
                        val thirdAnimator : ObjectAnimator,
                        val fourthAnimator: ObjectAnimator): Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Android also calls this after a cancel, so a cancelled animation still advances the screen
     * and resets the four animators.
     */
    override fun onAnimationEnd(animation: Animator) {
        activity.onNext(visible)
        firstAnimator.setupStartValues()
        secondAnimator.setupStartValues()
        thirdAnimator.setupStartValues()
        fourthAnimator.setupStartValues()

    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
