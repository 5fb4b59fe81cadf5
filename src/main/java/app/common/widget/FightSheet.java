/*
 * Keeps one shared sheet overlay laid over an activity's content root and fades it in and out.
 * attach must run first: it finds or inflates the layout once, keeps it GONE, caches the
 * background and content views, and wires the close button. show makes the sheet visible and fades
 * both cached views from 0 to 1 over 300 ms. hide fades them back to 0 and hands the end of the
 * animation to SheetRemoveAnimatorListener. All state sits in public fields of the single
 * instance, so attaching to another activity replaces the earlier references.
 */
package app.common.widget;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

public class FightSheet {
    /**
     * The single shared instance; its fields point at whichever activity was attached last.
     */
    public static FightSheet INSTANCE = new FightSheet();

    public View sheetView;
    public ViewGroup root;
    public BaseActivity activity;

    public static ViewGroup getRoot(FightSheet sheet) {
        return sheet.root;
    }

    public static View getSheetView(FightSheet sheet) {
        return sheet.sheetView;
    }


    /**
     * Attachment is judged by whether the background view is still under the root, not by a flag,
     * so this turns false once the sheet's views leave the root.
     */
    public boolean isAttached() {
        if (root == null) {
            return false;
        }

        View shadowBg = root.findViewById(R.id.fight_sheet_bg);
        return shadowBg != null;
    }

    public void show() {
        // Needs attach first; before that sheetView, background and sheetContent are null and this
        // throws NullPointerException.
        sheetView.setVisibility(View.VISIBLE);
        // Lifts the sheet above siblings that were added to the root after it.
        sheetView.bringToFront();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            background.setAlpha(value);
            sheetContent.setAlpha(value);
        });

        animator.start();

    }

    public static FightSheet getInstance() {
        return INSTANCE;
    }

    public View background;
    public View sheetContent;

    public void attach(BaseActivity activity) {
        this.activity = activity;
        root = activity.findViewById(android.R.id.content);
        // Reusing a view already in the root stops a second copy of the sheet appearing when
        // attach runs again on the same activity.
        if (root.findViewById(R.id.rl_fight) == null) {
            // With attachToRoot false the call returns the layout's own root view, which is then
            // added by hand and kept in sheetView.
            sheetView = LayoutInflater.from(activity).inflate(R.layout.fighting_to_get_score, root, false);
            root.addView(sheetView);
        } else {
            sheetView = root.findViewById(R.id.rl_fight);
        }
        // The sheet starts hidden; it is only displayed once show is called.
        sheetView.setVisibility(View.GONE);
        background = sheetView.findViewById(R.id.fight_sheet_bg);
        sheetContent = sheetView.findViewById(R.id.ll_sheet);
        sheetView.findViewById(R.id.iv_close).setOnClickListener(new SheetClickListener(this));
    }

    public void hide() {
        // Lets hide run safely before attach, when nothing is cached yet.
        if (background == null || sheetContent == null) {
            return;
        }

        fadeOut(background, sheetContent);
    }

    private void fadeOut(View shadowBg, View contentLayout) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            shadowBg.setAlpha(value);
            contentLayout.setAlpha(value);
        });
        animator.start();

        // The listener is added after start(), but the end callback still arrives on a later frame
        // when the fade reaches 0.
        animator.addListener(new SheetRemoveAnimatorListener(this));
    }
}
