package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unused")
public class DismissAnimatorListener extends AnimatorListenerAdapter{

    public final ReportProblemDialog dialog;

    public DismissAnimatorListener(ReportProblemDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Detaches the sheet's root from the content frame after the slide-out, so isShowing reports
     * false again.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup contentView = ReportProblemDialog.getContentView(dialog);
        View rootView = ReportProblemDialog.getRootView(dialog);
        // Once the activity is destroyed the dialog has let go of its views, and nothing is left
        // to remove.
        if (contentView != null) {
            contentView.removeView(rootView);
        }
    }
}
