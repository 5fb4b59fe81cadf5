/*
 * Shows a full-screen overlay, inflated into the activity's content view, that asks the user to
 * turn on notifications. init must run before show: it attaches the overlay, replacing any copy
 * already present, and wires the buttons. show fades the background and content in. Both button
 * paths go through onConfirm, which tells the listener of the dismissal, fades the overlay out and
 * then removes it from its parent.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class OpenNotificationSheet {
    public SheetListener listener;
    public View sheetView;
    public View background;
    public View sheetContent;
    public View closeView;
    public ViewGroup rootView;
    public BaseActivity activity;

    public void show() {
        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();
        // Background and content alpha are animated together from 0 to 1 over 300 ms; the sheet
        // view's own alpha is left as is.
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(300);
        anim.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            background.setAlpha(value);
            sheetContent.setAlpha(value);
        });
        anim.start();
    }

    public void setListener(SheetListener listener) {
        this.listener = listener;
    }


    public void init(BaseActivity activity) {
        this.activity = activity;
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Inflated without attaching, so the root is only changed by the explicit calls below.
        sheetView = LayoutInflater.from(activity).inflate(R.layout.open_notification_sheet, rootView, false);
        sheetView.setVisibility(View.GONE);
        // The background id serves as a marker that an overlay is already present; that one is
        // replaced, which prevents stacking a second one.
        View oldSheet = rootView.findViewById(R.id.open_notification_view_sheet_bg);
        // Climbs from the found background to the root's direct child, since only that child can
        // be removed from the root.
        while (oldSheet != null && oldSheet.getParent() != rootView) {
            oldSheet = (View) oldSheet.getParent();
        }
        if (oldSheet != null) {
            rootView.removeView(oldSheet);
        }
        rootView.addView(sheetView);
        initView();
    }

    public boolean isAttached() {
        if (rootView == null) {
            return false;
        }
        // Searches for the background id anywhere under the root. It reports true while any such
        // overlay is attached, including one added by another instance.
        return rootView.findViewById(R.id.open_notification_view_sheet_bg) != null;
    }

    private void initView() {
        background = sheetView.findViewById(R.id.open_notification_view_sheet_bg);
        sheetContent = sheetView.findViewById(R.id.open_notification_ll_sheet);
        closeView = sheetView.findViewById(R.id.iv_close);
        TextView tvOpenNotification = ((TextView) sheetView.findViewById(R.id.tv_open_notification));
        //打开通知开关
        RxView.clicks(tvOpenNotification).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Without a listener this tap does nothing, not even closing the sheet.
            if (listener != null) {
                EventTracker.reportDebug("微课 弹出提醒用户去开启通知权限，点击打开权限跳转");
                listener.onConfirm();
                // After the listener's onConfirm, the local onConfirm fires onDismiss and starts
                // the fade-out.
                onConfirm();
            }
        }, (Action1<Throwable>) Logger::reportThrowable);
        //叉
        RxView.clicks(closeView).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    EventTracker.reportDebug("微课 弹出提醒用户去开启通知权限，点击叉，没有去打开权限");
                    // The close button dismisses without calling the listener's onConfirm, but
                    // onDismiss still fires if a listener is set.
                    onConfirm();
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    public void onConfirm() {
        // Returns early if initView hasn't run yet.
        if (background == null || sheetContent == null) {
            return;
        }
        if (listener != null) {
            listener.onDismiss();
        }
        fadeOut(background, sheetContent);
    }

    private void fadeOut(final View background, final View sheetContent) {
        ValueAnimator anim = ValueAnimator.ofFloat(1f, 0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(300);
        anim.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            background.setAlpha(value);
            sheetContent.setAlpha(value);
        });
        anim.start();
        // The end listener, though added after start, still receives the end, since the 300 ms
        // animation finishes on a later frame.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The sheet is detached from whatever parent it has, so isAttached turns false and
                // another init is needed to show it again.
                ViewParent viewParent = sheetView.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(sheetView);
                }
            }
        });
    }

    public interface SheetListener {
        void onConfirm();

        void onDismiss();
    }
}
