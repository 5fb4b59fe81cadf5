/*
 * When the animation ends, removes the dialog's loading view from its content view, but only while
 * the dialog's activity exists and is still alive.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class TipAnimationListener extends AnimatorListenerAdapter {

    public final LoadingDialog2 host;

    public TipAnimationListener(LoadingDialog2 host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (LoadingDialog2.getActivity(host) != null && LoadingDialog2.getActivity(host).isActivityAlive()) {
            LoadingDialog2.getContentView(host).removeView(LoadingDialog2.getLoadingView(host));
        }
    }

}
