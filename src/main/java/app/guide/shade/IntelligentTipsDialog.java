/*
 * Shows a single tips sheet over the current activity's content view. attach inflates the sheet,
 * wires its background, close-button and text clicks, and stores the views in fields that every
 * other method uses. show fades the background in and slides the sheet up from below the screen.
 * hide runs the reverse, and a RemoveViewOnEndListener takes the sheet out of the content view
 * when the slide ends. One shared INSTANCE holds this state, so attach must run for the current
 * activity before show, and again after each hide.
 */
package app.guide.shade;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class IntelligentTipsDialog {

    public ViewGroup parentView;
    public View tipsView;
    public View sheetBgView;
    public View sheetView;
    public BaseActivity activity;
    public ImageView closeButton;
    public TextView tipsText;

    /**
     * The single shared instance; its fields point at whichever activity attach last received.
     */
    public static IntelligentTipsDialog INSTANCE = new IntelligentTipsDialog();
    public DismissCallback callback;

    /**
     * Static accessors that RemoveViewOnEndListener uses to reach the content view and the sheet
     * it removes.
     */
    public static View getTipsView(IntelligentTipsDialog dialog) {
        return dialog.tipsView;
    }

    public static ViewGroup getParentView(IntelligentTipsDialog dialog) {
        return dialog.parentView;
    }

    public static IntelligentTipsDialog getInstance() {
        return INSTANCE;
    }

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

    public void attach(BaseActivity activity) {
        this.activity = activity;
        parentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The content view is passed only so the layout params are right; attachToRoot is false,
        // so the view is added below or else discarded.
        tipsView = LayoutInflater.from(activity).inflate(R.layout.dialog_intelligent_tips, parentView, false);
        // Stays hidden until show makes it visible.
        tipsView.setVisibility(View.GONE);
        // The sheet is added only if no tips sheet (tvTips) is already under the content view, so
        // repeated attach calls do not stack copies; another sheet's view_sheet_bg is not reused.
        View existingTipsView = parentView.findViewById(R.id.tvTips);
        if (existingTipsView == null) {
            parentView.addView(tipsView);
        } else {
            tipsView = existingTipsView;
            // Climbs from the found tvTips to its ancestor that is a direct child of the content
            // view, so tipsView is the whole existing sheet and not just the text view.
            while (tipsView.getParent() != parentView) {
                tipsView = (View) tipsView.getParent();
            }
        }
        sheetBgView = tipsView.findViewById(R.id.view_sheet_bg);
        sheetView = tipsView.findViewById(R.id.ll_sheet);
        // These are looked up in tipsView, the sheet that is in the view tree.
        closeButton = (ImageView) tipsView.findViewById(R.id.ivClose);
        tipsText = (TextView) tipsView.findViewById(R.id.tvTips);
        // Consume clicks on the background without doing anything
        RxView.clicks(sheetBgView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                }, (Action1<Throwable>) Logger::reportThrowable);
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // does not start hide twice; errors go to Logger.reportThrowable.
        RxView.clicks(closeButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    hide();
                }, (Action1<Throwable>) Logger::reportThrowable);
        RxView.clicks(tipsText)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // The sheet starts hiding before the callback runs; no callback may be set,
                    // hence the null check.
                    hide();
                    if (callback != null) {
                        callback.onTipsClick();
                    }
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    public boolean isShowing() {
        // Before any attach there is no content view to search.
        if (parentView == null) return false;

        // Reports presence in the view tree, not visibility: right after attach the sheet is GONE
        // yet this is true, and it turns false only once the end-of-hide removal takes the sheet
        // out.
        return parentView.findViewById(R.id.view_sheet_bg) != null;
    }

    /**
     * 关闭底部提示框
     */
    public void hide() {
        // Copied to final locals for the animator lambdas; if attach has not run, both are null
        // and nothing happens.
        final View sheetBgView = this.sheetBgView;
        final View sheetView = this.sheetView;
        if (sheetBgView == null || sheetView == null) {
            return;
        }
        animateHide(sheetBgView, sheetView);
    }

    /**
     * 通过动画关闭底部提示框，结束后移除视图
     */
    private void animateHide(final View sheetBgView, final View sheetView) {
        // Both animators run in parallel for 300 ms on a decelerating curve: the background fades
        // from 1 to 0 while the sheet moves down by the screen height, e.g. from 0 to 1920 px on a
        // 1920 px tall screen.
        ValueAnimator alpha = ValueAnimator.ofFloat(1, 0);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(300);
        alpha.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            sheetBgView.setAlpha(value);
        });
        alpha.start();
        ValueAnimator translateY = ValueAnimator.ofFloat(0,
                StudentApplication.getScreenHeight());
        translateY.setInterpolator(new DecelerateInterpolator());
        translateY.setDuration(300);
        translateY.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            sheetView.setTranslationY(value);
        });
        translateY.start();
        // Added right after start, well before the 300 ms run ends; when the slide finishes, the
        // whole sheet is removed from the content view.
        translateY.addListener(new RemoveViewOnEndListener(this));
    }

    /**
     * 展现底部提示框
     */
    public void show() {
        // Dereferences tipsView, sheetView and sheetBgView without checks, so attach must have run
        // first.
        tipsView.setVisibility(View.VISIBLE);
        // Raises the sheet above views added to the content view after it.
        tipsView.bringToFront();
        // Puts the sheet off-screen before the first frame so it does not flash at its final
        // place.
        sheetView.setTranslationY(StudentApplication.getScreenHeight());
        ValueAnimator alpha = ValueAnimator.ofFloat(0, 1);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(300);
        alpha.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            sheetBgView.setAlpha(value);
        });
        alpha.start();
        ValueAnimator translateY = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0);
        translateY.setInterpolator(new DecelerateInterpolator());
        translateY.setDuration(300);
        translateY.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            sheetView.setTranslationY(value);
        });
        translateY.start();
    }

    public interface DismissCallback {
        void onTipsClick();
    }
}
