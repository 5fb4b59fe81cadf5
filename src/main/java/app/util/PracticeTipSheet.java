/*
 * Shows a tip sheet, filled with a time range, over the activity's content view. bind must run
 * first: it inflates the layout, adds it hidden to android.R.id.content, wires the close and
 * got-it buttons, and stores the views that show and dismiss animate. show fades the background
 * and panel in; dismiss fades them out and leaves removal of the whole sheet to
 * LayoutSheetHideListener once the fade ends. The optional DismissListener hears only about
 * dismissals from the two buttons.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PracticeTipSheet {
    public void show() {
        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();
        // Both views' alpha runs from 0 to 1 over 300 ms, slowing toward the end.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            backgroundView.setAlpha(value);
            sheetLayout.setAlpha(value);
        });
        animator.start();
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public void bind(BaseActivity activity, String timeRange) {
        this.activity = activity;
        this.rootView = activity.findViewById(android.R.id.content);
        // Inflated against rootView only for layout params. Any sheet already holding a
        // course_view_sheet_bg is removed before it is attached, so repeated binds don't stack sheets.
        this.sheetView = LayoutInflater.from(activity).inflate(R.layout.practice_course_not_range_time,
                rootView,
                false);
        sheetView.setVisibility(View.GONE);
        View existing = rootView.findViewById(R.id.course_view_sheet_bg);
        if (existing != null) {
            // The found view may be nested; climbing parents to the direct child of rootView
            // removes the whole earlier sheet, not just its background.
            while (existing.getParent() != rootView) {
                existing = (View) existing.getParent();
            }
            rootView.removeView(existing);
        }
        rootView.addView(sheetView);
        backgroundView = sheetView.findViewById(R.id.course_view_sheet_bg);
        sheetLayout = sheetView.findViewById(R.id.practice_course_ll_sheet);
        TextView microTimeRange = sheetView.findViewById(R.id.tv_micro_time_range);
        TextView microGotIt = sheetView.findViewById(R.id.tv_got_it);
        ImageView microClose = sheetView.findViewById(R.id.iv_close);
        microTimeRange.setText(timeRange);
        // throttleFirst drops taps within 500 ms of the first, so a double tap cannot run the
        // listener and dismiss twice; stream errors go to Logger.reportThrowable.
        RxView.clicks(microClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(view -> {
            if (listener != null) {
                listener.onDismiss();
            }
            dismiss();
        }, (Action1<Throwable>) Logger::reportThrowable);
        // Same handling as the close button.
        RxView.clicks(microGotIt).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(view -> {
            if (listener != null) {
                listener.onDismiss();
            }
            dismiss();
        }, (Action1<Throwable>) Logger::reportThrowable);
    }

    public DismissListener listener;

    public interface DismissListener {
        void onDismiss();
    }

    public boolean isShowing() {
        if (rootView == null) {
            return false;
        }
        if (rootView.findViewById(R.id.buy_small_course_view_sheet_bg) != null) {
            return true;
        }
        return false;
    }


    public void dismiss() {
        // Before bind these views are null, so dismiss then does nothing.
        if (backgroundView != null && sheetLayout != null) {
            animateHide(backgroundView, sheetLayout);
        }
    }

    private void animateHide(View contentView, View sheetView) {
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            contentView.setAlpha(value);
            sheetView.setAlpha(value);
        });
        animator.start();
        // Added after start, which still works because the end event only arrives after the 300 ms
        // run; at that point sheetView is removed from rootView.
        animator.addListener(new LayoutSheetHideListener(this));
    }

    public BaseActivity activity;
    public View sheetView;
    public View backgroundView;
    public View sheetLayout;
    public ViewGroup rootView;

    /**
     * These static accessors let LayoutSheetHideListener reach the sheet and root views.
     */
    public static View getSheetView(PracticeTipSheet owner) {
        return owner.sheetView;
    }

    public static ViewGroup getRootView(PracticeTipSheet owner) {
        return owner.rootView;
    }
}
