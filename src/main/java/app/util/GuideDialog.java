/*
 * Singleton guide overlay for spelling practice, placed over the activity's content view. attach
 * inflates the panel hidden, replaces this instance's earlier panel and wires a throttled tap
 * handler; show(mode) records the mode and fades the shadow in over 300 ms. A tap fades the guide
 * out and saves a per-student flag so it is marked as seen, and GuideHideListener removes the
 * panel when the fade ends.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class GuideDialog {
    /**
     * getInstance hands out this one object, so attach and show calls from different screens share
     * its fields.
     */
    public static GuideDialog instance = new GuideDialog();
    public ViewGroup rootView;
    public View dialogView;
    public View shadowView;
    /**
     * Set by show and read by the tap handler: 0 selects the word-spelling flag, any other value
     * the sentence-spelling flag.
     */
    public int mode = 0;

    public static View getDialogView(GuideDialog dialog) {
        return dialog.dialogView;
    }

    public static ViewGroup getRootView(GuideDialog dialog) {
        return dialog.rootView;
    }

    /**
     * Checks for the shadow id anywhere in the content view, so a guide panel from any instance
     * counts.
     */
    public boolean isAttached() {
        if (rootView == null) {
            return false;
        }
        return rootView.findViewById(R.id.view_sheet_bg) != null;
    }

    public static GuideDialog getInstance() {
        return instance;
    }

    public void attach(BaseActivity activity) {
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Only the panel this instance added to the same content view is removed, so repeated
        // attach calls do not stack guides.
        if (dialogView != null && dialogView.getParent() == rootView) {
            rootView.removeView(dialogView);
        }
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_alvodex_guide, rootView, false);
        dialogView.setVisibility(View.GONE);

        rootView.addView(dialogView);
        shadowView = dialogView.findViewById(R.id.view_sheet_bg);

        // A tap fades the guide out and stores false under StudentApplication.getStudentId() joined with
        // TRAIN_WORD_SPELL for mode 0, or TRAIN_SENTENCE_SPELL otherwise.
        RxView.clicks(dialogView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    dismiss();
                    if (mode == 0) {
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_SPELL", false);
                    } else {
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_SPELL", false);
                    }
                }, Logger::reportThrowable);
    }

    /**
     * Requires attach first, since dialogView and shadowView are assigned there.
     */
    public void show(int mode) {
        this.mode = mode;
        dialogView.setVisibility(View.VISIBLE);
        dialogView.bringToFront();

        ValueAnimator va = ValueAnimator.ofFloat(0F, 1F);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300L);
        va.addUpdateListener(va1 -> {
            float value = (Float) va1.getAnimatedValue();
            shadowView.setAlpha(value);
        });
        va.start();
    }

    /**
     * Does nothing before attach.
     */
    public void dismiss() {
        if (shadowView != null) {
            fadeOut(shadowView);
        }
    }

    private void fadeOut(View shadow) {
        ValueAnimator va = ValueAnimator.ofFloat(1F, 0F);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300L);
        va.addUpdateListener(va13 -> {
            float value = (Float) va13.getAnimatedValue();
            shadow.setAlpha(value);
        });
        va.addListener(new GuideHideListener(this));
        va.start();
    }
}
