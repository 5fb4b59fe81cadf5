/*
 * Shows a daily streak card over the activity's content view. show inflates the layout, replaces
 * any card already attached and fills in the day count and a random line from StaticResources
 * before fading in. Each show builds fresh views, so the instance holds only the latest ones.
 * dismiss fades them out and attaches a DialogHideListener. The continue button dismisses the card
 * and then notifies the listener, and the close icon uses a CloseClickListener.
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
import com.alvodex.stu.model.DayliTaskAwardDesc;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TodayTaskDialog {

    public ViewGroup contentView;
    public View rootView;
    public TodayTaskListener listener;
    public View shadowView;
    public BaseActivity activity;
    public View contentCard;
    public TodayTaskDialog() {
    }

    public static View getRootView(TodayTaskDialog dialog) {
        return dialog.rootView;
    }

    public static ViewGroup getContentView(TodayTaskDialog dialog) {
        return dialog.contentView;
    }

    public static TodayTaskListener getListener(TodayTaskDialog dialog) {
        return dialog.listener;
    }

    public static TodayTaskDialog create() {
        return new TodayTaskDialog();
    }

    /**
     * The root's alpha is set to 0 in the same call that makes it visible, so it does not appear
     * at full opacity before the first frame. Shadow and root then fade to 1 over 300 ms.
     */
    private void animateIn() {
        rootView.setVisibility(View.VISIBLE);
        rootView.bringToFront();
        rootView.setAlpha(0f);

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            shadowView.setAlpha(animatedValue);
            rootView.setAlpha(animatedValue);
        });
        alphaAnimator.start();


    }


    /**
     * True while a view with id view_shadow is in the content view. False before the first show.
     */
    public boolean isShowing() {
        if (contentView == null) {
            return false;
        } else {
            View dialog = contentView.findViewById(R.id.view_shadow);
            return dialog != null;
        }
    }

    public void setListener(TodayTaskListener listener) {
        this.listener = listener;
    }

    /**
     * Returns without showing anything when the award descriptions fail to load. The day count
     * shown is continueDays + 1, which selects the text list: 3 becomes 4 and uses the under-five
     * texts, while 4 becomes 5 and uses the five-or-more texts.
     */
    public void show(BaseActivity activity, long continueDays, boolean hasFailed){
        this.activity = activity;
        DayliTaskAwardDesc dayliTaskAwardDesc = StaticResources.loadDailyTaskAwardDesc();
        if(dayliTaskAwardDesc == null)
            return;

        List<String> contents = new ArrayList<>();

        continueDays += 1;
        if(continueDays < 5){
            contents = dayliTaskAwardDesc.getLessThanFive();
        }else{
            contents = dayliTaskAwardDesc.getLargerThanFive();
        }


        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        rootView = LayoutInflater.from(activity).inflate(R.layout.today_task_continue, contentView, false);
        rootView.setVisibility(View.GONE);

        View attached = contentView.findViewById(R.id.view_shadow);
        // findViewById can return a view nested inside an earlier card. Walking up to the ancestor
        // directly under the content view and removing it leaves only one streak card attached.
        while (attached != null && attached.getParent() != contentView) {
            attached = (View) attached.getParent();
        }
        if (attached != null) {
            contentView.removeView(attached);
        }
        // Always attached here, because any previous card was removed just above.
        contentView.addView(rootView);

        shadowView = rootView.findViewById(R.id.view_shadow);
        contentCard = rootView.findViewById(R.id.rl_content);

        TextView tv_duration= (TextView) rootView.findViewById(R.id.tv_duration);
        TextView tv_day_num = (TextView) rootView.findViewById(R.id.tv_day_num);
        TextView tv_desc = (TextView) rootView.findViewById(R.id.tv_desc);
        View btn_continue = rootView.findViewById(R.id.tv_botton);
        ImageView iv_close = (ImageView) rootView.findViewById(R.id.iv_close);
        ImageView iv_text = (ImageView) rootView.findViewById(R.id.iv_text);

        // A failed streak swaps the header image; otherwise the layout's own image stays.
        if(hasFailed){
            iv_text.setImageResource(R.drawable.today_sunday);
        }

        tv_duration.setText("坚持");

        tv_day_num.setText(continueDays + "");

        // The index comes from RandomUtil.randomIntBetween(0, contents.size()), so the chosen list
        // must not be empty for get to succeed.
        int index = RandomUtil.randomIntBetween(0, contents.size());
        tv_desc.setText(contents.get(index));


        iv_close.setOnClickListener(new CloseClickListener(this));
        // Takes only the first click per 500 ms. dismiss(false) marks the dismiss as not coming
        // from an outside click, then the listener, if set, gets onContinue.
        RxView.clicks(btn_continue)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    dismiss(false);
                    if(listener != null)
                        listener.onContinue();
                }, Logger::reportThrowable);
        animateIn();
    }

    /**
     * Passes byOutClick to the fade-out. Does nothing before the first show.
     */
    public void dismiss(boolean byOutClick) {
        if (shadowView != null && contentCard != null) {
            animateOut(shadowView, contentCard, byOutClick);
        }
    }

    private void animateOut(final View shadowView, final View contentCard, final boolean byOutClick) {
        // Captures the current root now, so a show during the fade leaves the fade working on the
        // old card's views.
        final View overlay = rootView;
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1, 0f);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            shadowView.setAlpha(animatedValue);
            overlay.setAlpha(animatedValue);
        });
        alphaAnimator.start();
        // DialogHideListener is built with this dialog and the byOutClick flag.
        alphaAnimator.addListener(new DialogHideListener(this, byOutClick));

    }

    /**
     * onContinue is called after the continue button's dismiss starts.
     */
    public interface TodayTaskListener {
        void onContinue();

        void onDismiss();
    }

}
