/*
 * Shows a second-receipt success sheet over the activity's content view and fades it in and out as
 * a whole. attachTo inflates the layout, replaces any earlier copy, adds the new one hidden and
 * wires three clickable views: the background and close only hide, while the more view hides and
 * then tells the listener. show and hide animate the root's alpha over 300 ms, and hide attaches
 * RemoveViewOnEndListener for the end of the fade. create returns a fresh instance each time.
 */
package app.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class SecondReceiveDialog {
    public ViewGroup contentParent;
    public View successView;
    public BaseActivity activity;
    public View sheetView;
    public View bgView;
    public View moreView;
    public View closeView;
    public ReceiveListener listener;

    /**
     * Exposes successView as the root view for code outside the instance.
     */
    public static View getRootView(SecondReceiveDialog dialog) {
        return dialog.successView;
    }

    public static ViewGroup getContentParent(SecondReceiveDialog dialog) {
        return dialog.contentParent;
    }

    public static SecondReceiveDialog create() {
        return new SecondReceiveDialog();
    }

    /**
     * True when a view with the background id is anywhere under the content view, which also
     * matches a copy added by another instance.
     */
    public boolean isAttached() {
        if (contentParent == null) {
            return false;
        }
        return contentParent.findViewById(R.id.second_receiving_success_bg) != null;
    }

    /**
     * Alpha starts at 0.1 rather than 0 and rises to 1; the sheet itself is not moved.
     */
    public void show() {
        successView.setVisibility(View.VISIBLE);
        successView.setAlpha(0.1f);
        successView.bringToFront();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.1f, 1f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            successView.setAlpha(value);
        });
        valueAnimator.start();
    }

    public void setListener(ReceiveListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates without attaching, so the root gets the content view's layout params. A sheet with
     * the background id already present is replaced by it, and it stays GONE until show.
     */
    @SuppressLint("SetTextI18n")
    public void attachTo(BaseActivity act) {
        this.activity = act;
        contentParent = act.findViewById(android.R.id.content);
        successView = LayoutInflater.from(act).inflate(R.layout.second_receiving_lectice_success_sheet, contentParent, false);
        // Searched before the new view is added, so only an earlier copy can be found.
        View oldSheet = contentParent.findViewById(R.id.second_receiving_success_bg);
        // The id belongs to a view inside the inflated layout, so walk up to the content view's
        // direct child and remove that whole copy; the walk stops there because findViewById
        // returns only descendants.
        while (oldSheet != null && oldSheet.getParent() != contentParent) {
            oldSheet = (View) oldSheet.getParent();
        }
        if (oldSheet != null) {
            contentParent.removeView(oldSheet);
        }
        contentParent.addView(successView);
        successView.setVisibility(View.GONE);
        bgView = successView.findViewById(R.id.second_receiving_success_bg);
        sheetView = successView.findViewById(R.id.second_receiving_success_sheet);
        moreView = successView.findViewById(R.id.tv_receiving_more);
        closeView = successView.findViewById(R.id.iv_second_close);
        // Each click stream drops taps within 500 ms of a handled one; errors go to
        // Logger.reportThrowable.
        RxView.clicks(bgView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            hide();
        }, Logger::reportThrowable);
        RxView.clicks(moreView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // The fade-out starts before onMoreClick is called.
            hide();
            if (listener != null) {
                listener.onMoreClick();
            }
        }, Logger::reportThrowable);
        RxView.clicks(closeView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            hide();
        }, Logger::reportThrowable);
    }

    public View getSheetView() {
        return sheetView;
    }


    /**
     * Fades the whole root from 1 to 0 over 300 ms; the end listener is added after start and
     * still fires when the fade ends.
     */
    public void hide() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            successView.setAlpha(value);
        });
        valueAnimator.start();
        valueAnimator.addListener(new RemoveViewOnEndListener(this));
    }

    public interface ReceiveListener {
        void onMoreClick();
    }
}
