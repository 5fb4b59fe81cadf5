/*
 * Full-screen loading overlay with a progress bar and message text, placed in the activity's
 * content view. attachToActivity must run first. It inflates or reuses the overlay, binds its
 * views and starts a Timer running ProgressTimerTask. show fades the backdrop and panel in
 * together. dismiss notifies the listener and fades out, with TipAnimationListener attached to the
 * animation. Static accessors expose the views, timer, activity and cancel flag, and cancel only
 * sets that flag.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

import java.util.Timer;

/**
 * 带进度条的加载框
 */
public class LoadingDialog2 {

    public BaseActivity activity;
    public ViewGroup contentView;
    public View sheetBg;
    public View sheetLayout;
    public View loadingView;
    public BGAProgressBar progressBar;
    public Timer timer;
    public TextView tvText;
    public int tickCount = 0;
    /**
     * Set only by cancel and read here only through isCancelled.
     */
    public boolean cancelled = false;
    public DismissListener dismissListener;

    public static TextView getMessageText(LoadingDialog2 dialog) {
        return dialog.tvText;
    }

    public static BGAProgressBar getProgressBar(LoadingDialog2 dialog) {
        return dialog.progressBar;
    }

    public static boolean isCancelled(LoadingDialog2 dialog) {
        return dialog.cancelled;
    }

    public static Timer getTimer(LoadingDialog2 dialog) {
        return dialog.timer;
    }

    public static BaseActivity getActivity(LoadingDialog2 dialog) {
        return dialog.activity;
    }

    public static View getLoadingView(LoadingDialog2 dialog) {
        return dialog.loadingView;
    }

    public static ViewGroup getContentView(LoadingDialog2 dialog) {
        return dialog.contentView;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isAttached() {
        if (contentView == null) {
            return false;
        } else {
            return contentView.findViewById(R.id.new_loading_dialog_sheet_bg) != null;
        }
    }

    /**
     * Has no effect before attachToActivity, because the timer is still null.
     */
    public void cancel() {
        if (timer != null) {
            cancelled = true;
        }
    }

    /**
     * Needs attachToActivity first. One animator drives both alphas from 0 to 1 over 300 ms.
     */
    public void show() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.bringToFront();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            sheetBg.setAlpha(fraction);
            sheetLayout.setAlpha(fraction);
        });
        animator.start();
    }

    public void attachToActivity(BaseActivity activity) {
        this.activity = activity;
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);

        // Inflated against the content view for its layout params and added only if no backdrop
        // with that id is present; otherwise the overlay already in the content view is reused,
        // so a repeat call adds no second overlay.
        View existing = contentView.findViewById(R.id.new_loading_dialog_sheet_bg);
        // A new overlay is inflated hidden and waits for show.
        if (existing == null) {
            loadingView = LayoutInflater.from(activity)
                    .inflate(R.layout.new_loading_dialog, contentView, false);
            loadingView.setVisibility(View.GONE);
            contentView.addView(loadingView);
        } else {
            // Climbs from the found backdrop to the direct child of contentView, so loadingView is
            // the existing overlay root.
            View root = existing;
            while (root.getParent() != contentView) {
                root = (View) root.getParent();
            }
            loadingView = root;
        }

        sheetBg = loadingView.findViewById(R.id.new_loading_dialog_sheet_bg);
        sheetLayout = loadingView.findViewById(R.id.new_loading_dialog_ll_sheet);
        progressBar = (BGAProgressBar) loadingView.findViewById(R.id.progress_bar);
        tvText = (TextView) loadingView.findViewById(R.id.tv_text);

        // Each attach makes a new Timer. The task first runs after 10 ms, then at a fixed delay of
        // 100 ms on the Timer's background thread.
        timer = new Timer();
        timer.schedule(new ProgressTimerTask(this, activity), 10, 100);
    }

    /**
     * Runs only while the activity reports itself alive and the views are bound. The listener
     * fires before the fade starts.
     */
    public void dismiss() {
        if (activity != null && activity.isActivityAlive()) {
            if (sheetBg == null) return;
            if (sheetLayout == null) return;
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            fadeOut(sheetBg,sheetLayout);
        }
    }

    private void fadeOut(View sheetBg, View sheetLayout) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            sheetBg.setAlpha(fraction);
            sheetLayout.setAlpha(fraction);
        });
        animator.start();
        // Attached after start, but the end callback comes on a later frame, so
        // TipAnimationListener still gets it.
        animator.addListener(new TipAnimationListener(this));
    }

    public interface DismissListener {
        void onDismiss();
    }
}
