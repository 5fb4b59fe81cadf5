/*
 * Shows a purchase sheet over the activity's content view, fading its shadow and sheet panel in
 * and out. init must run first, because it creates the rootView, shadowView and sheet that
 * showWithTitle, animateIn and dismiss use. Clicks on the buy and close buttons are throttled and
 * passed to the listener. The fade-out attaches a ReviewHideListener, and isShowing reports
 * whether the sheet's background is present in the content view.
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

public class BuySmallCourseDialog {

    public View rootView;
    public View shadowView;
    public ViewGroup contentView;
    public View sheet;
    public BaseActivity activity;

    public BuySmallCourseListener listener;

    public static View getRootView(BuySmallCourseDialog dialog) {
        return dialog.rootView;
    }

    public static ViewGroup getContentView(BuySmallCourseDialog dialog) {
        return dialog.contentView;
    }

    /**
     * Makes the root visible above its siblings, then fades shadow and sheet from 0 to 1 over 300
     * ms. showWithTitle does the same after setting the title.
     */
    public void animateIn (){
        rootView.setVisibility(View.VISIBLE);
        rootView.bringToFront();

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            shadowView.setAlpha(animatedValue);
            sheet.setAlpha(animatedValue);
        });
        alphaAnimator.start();

    }

    public void setListener(BuySmallCourseListener listener){
        this.listener = listener;
    }

    public void init (BaseActivity activity){
        this.activity = activity;
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Passing contentView with false supplies layout params without attaching, so the check
        // below decides whether to attach.
        rootView = LayoutInflater.from(activity).inflate(R.layout.buy_small_course, contentView, false);
        // Stays hidden until animateIn or showWithTitle makes it visible.
        rootView.setVisibility(View.GONE);

        // Adds the root only if no sheet background is already in the content view, so repeated
        // init on one activity attaches one copy. The fields below always point into the newly
        // inflated rootView.
        if (contentView.findViewById(R.id.buy_small_course_view_sheet_bg) == null) {
            contentView.addView(rootView);
        }

        shadowView = rootView.findViewById(R.id.buy_small_course_view_sheet_bg);
        sheet = rootView.findViewById(R.id.buy_small_course_ll_sheet);
        TextView small_course_detail = (TextView) rootView.findViewById(R.id.tv_small_course_detail);
        TextView buy_small_course_btn = (TextView) rootView.findViewById(R.id.tv_buy_small_course_btn);
        ImageView iv_close = (ImageView) rootView.findViewById(R.id.iv_close);

        // throttleFirst passes only the first click in each 500 ms window, so a double tap calls
        // onBuy once.
        RxView.clicks(buy_small_course_btn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    // With no listener set, a buy click neither notifies anyone nor dismisses the
                    // sheet.
                    if( listener != null) {
                        listener.onBuy();
                        dismiss();
                    }

                }, Logger::reportThrowable);

        RxView.clicks(iv_close)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    // Unlike buy, close dismisses whether or not a listener is set.
                    if( listener != null)
                        listener.close();
                    dismiss();

                }, Logger::reportThrowable);

    }

    /**
     * Looks up the sheet background by id, so this tells whether the sheet is attached, not
     * whether it is visible or faded in. Returns false before init.
     */
    public boolean isShowing() {
        if (contentView == null) {
            return false;
        } else {
            View dialog = contentView.findViewById(R.id.buy_small_course_view_sheet_bg);
            return dialog != null;
        }
    }

    /**
     * Requires init first, since rootView, shadowView and sheet are all dereferenced here.
     */
    public void showWithTitle(String title){
        TextView tv_buy_small_course_title = (TextView) rootView.findViewById(R.id.tv_buy_small_course_title);
        tv_buy_small_course_title.setText(title);
        rootView.setVisibility(View.VISIBLE);
        rootView.bringToFront();

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            shadowView.setAlpha(animatedValue);
            sheet.setAlpha(animatedValue);
        });
        alphaAnimator.start();

    }
    /**
     * Does nothing before init, while the views are still null.
     */
    public void dismiss() {
        if (shadowView != null && sheet != null) {
            animateOut(shadowView, sheet);
        }
    }

    /**
     * Fades shadow and sheet from 1 to 0 over 300 ms and attaches a ReviewHideListener built with
     * this dialog to the fade.
     */
    private void animateOut(final View shadowView, final View sheet) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1, 0f);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            shadowView.setAlpha(animatedValue);
            sheet.setAlpha(animatedValue);
        });
        alphaAnimator.start();
        alphaAnimator.addListener(new ReviewHideListener(this));

    }

    /**
     * onBuy is for the purchase button and close is for the close icon.
     */
    public interface BuySmallCourseListener {
        void onBuy();
        void close();
    }


}
