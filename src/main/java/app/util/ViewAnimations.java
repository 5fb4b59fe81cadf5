package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class ViewAnimations {

    private static AnimatorSet play(View view, long duration, Animator.AnimatorListener listener, ObjectAnimator... animators) {
        AnimatorSet set = new AnimatorSet();
        if (view == null) return set;
        set.playTogether(animators);
        set.setDuration(duration);
        if (listener != null) set.addListener(listener);
        set.start();
        return set;
    }

    private static ObjectAnimator of(View view, String property, float... values) {
        return ObjectAnimator.ofFloat(view, property, values);
    }

    private static ObjectAnimator repeat(ObjectAnimator animator) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        return animator;
    }

    public static void animateShow(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
        play(view, 500, null, of(view, "alpha", 0f, 1f));
    }

    public static void animateTap(View view) {
        play(view, 300, null, of(view, "scaleX", 1f, 0.9f, 1f), of(view, "scaleY", 1f, 0.9f, 1f));
    }

    public static void blinkRepeat(View view) {
        play(view, 600, null, repeat(of(view, "alpha", 1f, 0.3f)));
    }

    public static void fadeRiseIn(View view) {
        play(view, 300, null, of(view, "alpha", 0f, 1f), of(view, "translationY", 200f, 0f));
    }

    public static void fadeRiseInLong(View view) {
        play(view, 800, null, of(view, "alpha", 0f, 1f), of(view, "translationY", 200f, 0f));
    }

    public static void fadeScaleIn(View view) {
        play(view, 300, null, of(view, "alpha", 0f, 1f), of(view, "scaleX", 0.5f, 1f), of(view, "scaleY", 0.5f, 1f));
    }

    public static void fadeScaleOut(View view) {
        play(view, 300, null, of(view, "alpha", 1f, 0f), of(view, "scaleX", 1f, 0.5f), of(view, "scaleY", 1f, 0.5f));
    }

    public static void fadeSlideDown(View view) {
        fadeSlideDownListener(view, null);
    }

    public static void fadeSlideDownListener(View view, Animator.AnimatorListener listener) {
        play(view, 300, listener, of(view, "alpha", 1f, 0f), of(view, "translationY", 0f, 200f));
    }

    public static void fadeSlideUp(View view) {
        play(view, 300, null, of(view, "alpha", 0f, 1f), of(view, "translationY", 200f, 0f));
    }

    public static void pulseRepeatWithListener(View view) {
        play(view, 500, null, repeat(of(view, "scaleX", 1f, 1.2f)), repeat(of(view, "scaleY", 1f, 1.2f)));
    }

    public static void pulseScale(View view) {
        play(view, 400, null, of(view, "scaleX", 1f, 1.2f, 1f), of(view, "scaleY", 1f, 1.2f, 1f));
    }

    public static void pulseSmall(View view) {
        play(view, 300, null, of(view, "scaleX", 1f, 1.1f, 1f), of(view, "scaleY", 1f, 1.1f, 1f));
    }

    public static void scaleYFade(View view, Animator.AnimatorListener listener) {
        play(view, 500, listener, of(view, "scaleY", 1f, 0f), of(view, "alpha", 1f, 0f));
    }

    public static void scaleUpFade(View view, Animator.AnimatorListener listener) {
        play(view, 300, listener, of(view, "scaleX", 1f, 1.3f), of(view, "scaleY", 1f, 1.3f), of(view, "alpha", 1f, 0f));
    }

    public static void translateY(View view, float from, float to) {
        play(view, 300, null, of(view, "translationY", from, to));
    }

    public static void translate(View view, float from, float to) {
        translateY(view, from, to);
    }

    public static void translateLayoutY(View view, float from, float to) {
        translateY(view, from, to);
    }

    public static void translateOutXY(View view, float x, float y) {
        play(view, 300, null, of(view, "translationX", 0f, x), of(view, "translationY", 0f, y), of(view, "alpha", 1f, 0f));
    }
}
