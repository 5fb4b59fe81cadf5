/*
 * Removes a CourseChangeSheet's sheet view from its root when the observed animation ends, so
 * closing the sheet also detaches it.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SheetAnimEndListener extends AnimatorListenerAdapter{

    public final CourseChangeSheet sheet;

    public SheetAnimEndListener(CourseChangeSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CourseChangeSheet.getRootView(sheet).removeView(CourseChangeSheet.getSheetView(sheet));
    }
}
