/*
 * Listens to the flower banner animation. On start it shows the banner and writes the flower name
 * into its label. On end it hides the banner, drops the head of the activity's student queue and
 * asks the activity to show the next speaking student.
 */
package app.brivovio.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;

public class FlowerAnimatorListener extends AnimatorListenerAdapter{

    public final FlowerAnimationRunnable owner;

    public FlowerAnimatorListener(FlowerAnimationRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (owner.activity.rlFlower != null) {
            owner.activity.rlFlower.setVisibility(View.VISIBLE);
        }
        if (owner.activity.tvFlowerName != null) {
            owner.activity.tvFlowerName.setText(owner.flowerName);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.activity.rlFlower != null) {
            owner.activity.rlFlower.setVisibility(View.INVISIBLE);
        }
        // Removal happens only when ListU reports the queue non-empty.
        if (ListU.notEmpty(owner.activity.studentQueue)) {
            owner.activity.studentQueue.removeFirst();
        }
        // Called even when nothing was removed, so the activity decides what to show next.
        owner.activity.showSpeakingStudentOf();
    }
}
