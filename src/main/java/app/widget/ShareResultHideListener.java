/*
 * Hides a ShareResultView's result layout when the result animation set ends, using the
 * nineoldandroids animator API; a null layout is skipped.
 */
package app.widget;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class ShareResultHideListener extends AnimatorListenerAdapter {
    public final ShareResultView shareResultView;

    public ShareResultHideListener(ShareResultView shareResultView) {
        this.shareResultView = shareResultView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (shareResultView.resultLayout != null) shareResultView.resultLayout.setVisibility(View.GONE);

    }
}
