/*
 * Detaches the sheet's view from its content parent when the exit animation ends, reading both
 * through the sheet's static accessors at that moment.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 领取课程面板消失时移除动画的监听。
 *
 */
public class FamousReceiveRemoveListener extends AnimatorListenerAdapter {
    public final FamousReceiveSheet sheet;

    public FamousReceiveRemoveListener(FamousReceiveSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FamousReceiveSheet.getContentParent(sheet).removeView(FamousReceiveSheet.getSheetView(sheet));
    }
}
