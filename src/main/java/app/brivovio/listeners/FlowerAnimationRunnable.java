/*
 * Builds and starts a three-step slide animation for the flower banner: it slides in from the
 * right by its own width, holds for one second, then slides back out. The set is stored on the
 * activity, and a FlowerAnimatorListener handles visibility, the label text and the next queued
 * student.
 */
package app.brivovio.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;

public class FlowerAnimationRunnable implements Runnable {
    public final CourseLearnDataBrivoVioActivity activity;
    public final String flowerName;

    public FlowerAnimationRunnable(CourseLearnDataBrivoVioActivity activity, String flowerName) {
        this.activity = activity;
        this.flowerName = flowerName;
    }

    @Override
    public void run() {
        // The width must already be measured; if it is 0, both moves run from 0 to 0 and the
        // banner stays put. With width 300, the banner slides from +300 to its place.
        int width = activity.rlFlower.getMeasuredWidth();
        ObjectAnimator animatorIn = ObjectAnimator.ofFloat(activity.rlFlower, "translationX", width, 0);
        animatorIn.setDuration(500);
        // Animates 0 to 1 only to take up time; its values are applied to no view, which gives a
        // 1000 ms pause between the in and out slides.
        ValueAnimator showAnim = ValueAnimator.ofFloat(0, 1f);
        showAnim.setDuration(1000);
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(activity.rlFlower, "translationX", 0, width);
        animatorOut.setDuration(500);
        activity.animatorSet = new AnimatorSet();
        activity.animatorSet.playSequentially(animatorIn, showAnim, animatorOut);
        activity.animatorSet.addListener(new FlowerAnimatorListener(this));
        activity.animatorSet.start();
    }
}
