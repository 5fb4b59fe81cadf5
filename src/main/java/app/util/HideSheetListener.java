package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class HideSheetListener extends AnimatorListenerAdapter {

    public final LookTextSheet sheet;

    public HideSheetListener(LookTextSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Removes the sheet only after the slide-out animation ends, so the exit stays visible.
        LookTextSheet.getContentView(sheet).removeView(LookTextSheet.getSheetView(sheet));
    }

}
