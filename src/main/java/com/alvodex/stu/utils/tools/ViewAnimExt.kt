package com.alvodex.stu.utils.tools

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

fun View.scaleYFade(onEnd: () -> Unit) {
    val set = AnimatorSet()
    set.playTogether(ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f), ObjectAnimator.ofFloat(this, "alpha", 0f, 1f))
    set.duration = 500
    set.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = onEnd()
    })
    set.start()
}
