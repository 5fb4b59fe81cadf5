/*
 * Hides a ClassTypeSheet's root view once an animation ends. ClassTypeSheet.animateOut attaches it
 * to the slide-down, so the sheet counts as not showing only after it has left the screen.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    public final ClassTypeSheet sheet;

    public HideOnAnimationEndListener(ClassTypeSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ClassTypeSheet.getSheetRoot(sheet).setVisibility(View.GONE);
    }
}
