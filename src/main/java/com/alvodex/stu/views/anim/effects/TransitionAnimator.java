package com.alvodex.stu.views.anim.effects;

/**
 * The view animation base of this package's callers; see animation.effects.TransitionAnimator.
 */
public abstract class TransitionAnimator extends com.alvodex.stu.views.animation.effects.TransitionAnimator {
}
