/*
 * Shows a single shared bottom sheet of explanation text over an activity. attach() inflates the
 * sheet into the activity's content view, keeps it hidden, fills its English and Chinese text from
 * the problem, and wires the backdrop and the confirm view to dismiss(). show() must come after
 * attach(), because it uses the views that attach() looked up. show() fades the backdrop in and
 * slides the text panel up from the bottom of the screen over 300 ms. dismiss() runs the reverse,
 * and HideSheetListener removes the sheet when the slide ends, while a lifecycle callback drops
 * the view references once the attached activity is destroyed.
 */
package app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.ui.commons.BaseActivity;

/**
 * 查看文本解读窗口
 */
public class LookTextSheet {

    /**
     * Called as soon as dismissal starts, not when the exit animation finishes.
     */
    public OnDismissListener dismissListener;

    /**
     * Created eagerly and shared. It keeps the last attached activity and views until the next
     * attach or until that activity is destroyed.
     */
    public static LookTextSheet instance = new LookTextSheet();
    public BaseActivity activity;
    public ViewGroup contentView;
    public View sheetView;
    public View useRuleLayout;
    public View mengCengLayout;
    /**
     * Keeps the lifecycle callback from being registered twice. A single registration on the
     * Application covers every later activity, since they all share it.
     */
    private boolean lifecycleRegistered;

    private void registerRelease(BaseActivity activity) {
        if (lifecycleRegistered) {
            return;
        }
        lifecycleRegistered = true;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Only the most recently attached activity clears the references, so destroying an
                // older activity leaves the current sheet intact.
                if (a == LookTextSheet.this.activity) {
                    LookTextSheet.this.activity = null;
                    contentView = null;
                    sheetView = null;
                    useRuleLayout = null;
                    mengCengLayout = null;
                }
            }
        });
    }

    public static View getSheetView(LookTextSheet sheet) {
        return sheet.sheetView;
    }

    public static ViewGroup getContentView(LookTextSheet sheet) {
        return sheet.contentView;
    }

    public boolean isShowing() {
        if(contentView == null){
            return false;
        }else{
            // True while a sheet is in the content view, whatever its visibility. That includes
            // right after attach(), while the sheet is still GONE, and the whole exit animation
            // until HideSheetListener removes it.
            return contentView.findViewById(R.id.look_text_sheet_bg) != null;
        }
    }

    public void show(){
        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();
        // Starts the text panel one screen height below its resting place, the same value the
        // slide animation begins from.
        useRuleLayout.setTranslationY(StudentApplication.getScreenHeight());

        ValueAnimator bgAnimator = ValueAnimator.ofFloat(0f, 1f);
        bgAnimator.setInterpolator(new DecelerateInterpolator());
        bgAnimator.setDuration(300);
        bgAnimator.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue();
            mengCengLayout.setAlpha(alpha);
        });
        bgAnimator.start();

        // Runs together with the backdrop fade. The panel travels from screen height to 0 with
        // deceleration, so it slows as it settles.
        ValueAnimator textAnimator = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0f);
        textAnimator.setInterpolator(new DecelerateInterpolator());
        textAnimator.setDuration(300);
        textAnimator.addUpdateListener(animation -> {
            float transY = (Float) animation.getAnimatedValue();
            useRuleLayout.setTranslationY(transY);
        });
        textAnimator.start();
    }

    public static LookTextSheet getInstance(){
        return instance;
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void attach(BaseActivity activity, ThroughProblems problems){
        this.activity = activity;
        registerRelease(activity);
        this.contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Inflated without attaching, so the root still gets layout params for the content view;
        // it is added further down, once any old sheet has been removed.
        this.sheetView = LayoutInflater.from(activity).inflate(R.layout.look_text_sheet, contentView, false);
        sheetView.setVisibility(View.GONE);
        // A sheet already present is replaced, so repeated attaches do not stack sheets.
        View oldSheet = contentView.findViewById(R.id.look_text_sheet_bg);
        // The id belongs to a view inside the sheet layout, so this climbs parents until it
        // reaches the direct child of the content view, which is the old sheet's root.
        while (oldSheet != null && oldSheet.getParent() != contentView) {
            oldSheet = (View) oldSheet.getParent();
        }
        if (oldSheet != null) {
            this.contentView.removeView(oldSheet);
        }
        // The new sheet cannot be matched by the search above, because it is added only after that
        // search.
        this.contentView.addView(sheetView);
        this.mengCengLayout = sheetView.findViewById(R.id.look_text_sheet_bg);
        this.useRuleLayout = sheetView.findViewById(R.id.use_rule_ll_sheet);
        TextView textEng = (TextView) sheetView.findViewById(R.id.tv_english);
        TextView textCn = (TextView) sheetView.findViewById(R.id.tv_chinese);
        textEng.setText(problems.getKnowledge_english());
        textCn.setText(problems.getKnowledge());

        View know = sheetView.findViewById(R.id.tv_know);

        // Tapping either the dimmed backdrop or the confirm view dismisses the sheet.
        mengCengLayout.setOnClickListener(v -> {
            dismiss();
        });
        know.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void dismiss() {
        // Does nothing before attach() or after the activity is destroyed, and the listener is not
        // called in those cases.
        if (mengCengLayout != null && useRuleLayout != null) {
            hideViews(mengCengLayout, useRuleLayout);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    private void hideViews(View bg, View textLayout) {
        ValueAnimator bgAnimator = ValueAnimator.ofFloat(1f, 0f);
        bgAnimator.setInterpolator(new DecelerateInterpolator());
        bgAnimator.setDuration(300);
        bgAnimator.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue();
            bg.setAlpha(alpha);
        });
        bgAnimator.start();

        // Mirrors show(): the panel slides from 0 back down to screen height while the backdrop
        // fades from 1 to 0.
        ValueAnimator textAnimator = ValueAnimator.ofFloat(0f, StudentApplication.getScreenHeight());
        textAnimator.setInterpolator(new DecelerateInterpolator());
        textAnimator.setDuration(300);
        textAnimator.addUpdateListener(animation -> {
            float transY = (Float) animation.getAnimatedValue();
            textLayout.setTranslationY(transY);
        });
        textAnimator.start();

        // Added after start(). That can only miss the start callback; HideSheetListener needs only
        // the end callback, which arrives after the 300 ms run.
        textAnimator.addListener(new HideSheetListener(this));
    }

    /**
     * Implemented by callers that need to know when the sheet begins to close.
     */
    public interface OnDismissListener{
        void onDismiss();
    }
}
