/*
 * Removes a TeacherIntroSheet's current view from that sheet's parent when an animation ends; both
 * are read through the sheet's static accessors at that moment, not when the listener is
 * constructed.
 */
package app.guide.shade;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class TeacherSheetDismissListener extends AnimatorListenerAdapter {

    public final TeacherIntroSheet sheet;


    public TeacherSheetDismissListener(TeacherIntroSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TeacherIntroSheet.getParentView(sheet).removeView(TeacherIntroSheet.getSheetView(sheet));
    }

}
