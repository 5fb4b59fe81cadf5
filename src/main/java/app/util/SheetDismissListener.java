/*
 * Animator listener that, when a CourseIntroSheet's slide-out ends, removes that sheet's root view
 * from its content view through the sheet's static accessors.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 课程介绍消失监听
 */
public class SheetDismissListener extends AnimatorListenerAdapter {

    public final CourseIntroSheet owner;

    public SheetDismissListener(CourseIntroSheet courseIntroSheet) {
        this.owner = courseIntroSheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CourseIntroSheet.getContentView(owner).removeView(CourseIntroSheet.getSheetView(owner));
    }
}
