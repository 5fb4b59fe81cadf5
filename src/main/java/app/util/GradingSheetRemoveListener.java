/*
 * Removes the grading sheet's view from its content parent when the exit slide ends, fetching both
 * through the sheet's static accessors at that moment.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 页面出场动画移除监听。
 *
 */
public class GradingSheetRemoveListener extends AnimatorListenerAdapter {
    public final GradingSheet sheet;

    public GradingSheetRemoveListener(GradingSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GradingSheet.getContentParent(sheet).removeView(GradingSheet.getSheetView(sheet));
    }
}
