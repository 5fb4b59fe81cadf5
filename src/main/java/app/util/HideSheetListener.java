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
        // Once the activity is destroyed the sheet has let go of its views, and nothing is left to
        // remove.
        if (LookTextSheet.getContentView(sheet) != null) {
            LookTextSheet.getContentView(sheet).removeView(LookTextSheet.getSheetView(sheet));
        }
    }

}
