/*
 * Shared singleton overlay that shows an explanation image and text over the activity's content
 * view while a prompt sound plays. show must run first: it inflates the panel hidden, replaces
 * this instance's earlier panel, picks the listen layout for mode 0 or the spell layout otherwise,
 * and registers a detach hook that drops view references. showMessage then fills the text, loads
 * the image and posts a TaskRecord on the Otto bus to play the prompt. Finishing the audio posts a
 * blank TaskRecord, notifies the Listener and fades out; a tap does the same but removes the panel
 * at once.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.ImageLoader;
import app.event.TaskRecord;

import java.util.concurrent.TimeUnit;

public class ExplainDialog {
    /**
     * One instance serves every caller through getInstance, so its fields always describe the most
     * recent show call.
     */
    public static ExplainDialog instance = new ExplainDialog();
    public ViewGroup rootView;
    public View dialogView;
    public View shadowView;
    public Listener listener;
    public BaseActivity activity;
    public RelativeLayout listenImageLayout, spellImageLayout;
    public SimpleDraweeView listenImage, spellImage;
    public TextView listenText, spellText;

    /**
     * Removes itself first so it fires at most once per registration, and releases only when the
     * detached view is the current rootView, so the singleton stops holding a finished activity's
     * views.
     */
    private final View.OnAttachStateChangeListener releaseOnDetach = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            if (v == rootView) {
                releaseViews();
            }
        }
    };

    /**
     * Afterwards isAttached returns false and dismiss does nothing, because shadowView is null.
     */
    private void releaseViews() {
        activity = null;
        rootView = null;
        dialogView = null;
        shadowView = null;
        listenImageLayout = null;
        spellImageLayout = null;
        listenImage = null;
        spellImage = null;
        listenText = null;
        spellText = null;
    }

    public static View getDialogView(ExplainDialog dialog) {
        return dialog.dialogView;
    }

    public static ViewGroup getRootView(ExplainDialog dialog) {
        return dialog.rootView;
    }

    public boolean isAttached() {
        if (rootView == null) {
            return false;
        }
        return rootView.findViewById(R.id.view_sheet_bg) != null;
    }

    public static ExplainDialog getInstance() {
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Mode 0 picks the listen prompt, mode 1 the spell-word prompt, and any other value the
     * spell-sentences prompt; for example mode 2 plays the sentences audio.
     */
    private void playPrompt(int mode) {
        TaskRecord taskRecord = new TaskRecord();
        taskRecord.setType(1);

        if (mode == 0) {
            taskRecord.setAudioPath("audio_template_prompt_listen.mp3");
        } else if (mode == 1) {
            taskRecord.setAudioPath("audio_template_prompt_spell_word.mp3");
        } else {
            taskRecord.setAudioPath("audio_template_prompt_spell_sentences.mp3");
        }
        taskRecord.setOnComplete(r -> {
            OttoManager.getInstance().post(new TaskRecord());
            if (listener != null) {
                listener.onDismissed();
            }
            dismiss();
        });
        OttoManager.getInstance().post(taskRecord);
    }

    /**
     * Call this before showMessage. The panel is inflated GONE and added in place of this
     * dialog's earlier panel.
     */
    public void show(BaseActivity activity, int mode) {
        this.activity = activity;
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Removing before adding keeps a single registration when show is called again on the same
        // content view.
        rootView.removeOnAttachStateChangeListener(releaseOnDetach);
        rootView.addOnAttachStateChangeListener(releaseOnDetach);
        // Only a panel already inside this same content view is removed; one left in another
        // activity is not touched here.
        if (dialogView != null && dialogView.getParent() == rootView) {
            rootView.removeView(dialogView);
        }
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_alvodex_explain, rootView, false);
        dialogView.setVisibility(View.GONE);

        rootView.addView(dialogView);
        shadowView = dialogView.findViewById(R.id.view_sheet_bg);

        // These lookups search the whole content view, which already contains the new panel.
        listenImageLayout = (RelativeLayout) rootView.findViewById(R.id.rl_show_image_listen);
        listenImage = (SimpleDraweeView) rootView.findViewById(R.id.sdv_image);
        listenText = (TextView) rootView.findViewById(R.id.tv_image);
        spellImageLayout = (RelativeLayout) rootView.findViewById(R.id.rl_show_image_spell);
        spellImage = (SimpleDraweeView) rootView.findViewById(R.id.sdv_spell);
        spellText = (TextView) rootView.findViewById(R.id.tv_spell);

        if (mode == 0) {
            listenImageLayout.setVisibility(View.VISIBLE);
            spellImageLayout.setVisibility(View.GONE);
        } else {
            listenImageLayout.setVisibility(View.GONE);
            spellImageLayout.setVisibility(View.VISIBLE);
        }

        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // notifies the listener once; errors go to Logger.reportThrowable.
        RxView.clicks(dialogView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    OttoManager.getInstance().post(new TaskRecord());
                    if (ExplainDialog.this.listener != null) {
                        ExplainDialog.this.listener.onDismissed();
                    }
                    // This path skips the fade and removes the panel immediately.
                    rootView.removeView(dialogView);
                }, Logger::reportThrowable);
    }

    private void loadImage(boolean isSound, int mode) {
        // Both layouts load the same drawable resource; isSound only chooses the target image
        // view.
        Integer url = R.drawable.image_explain_alvodex;
        if (isSound) {
            ImageLoader.getRequestManager(activity).asDrawable().load(url).into(listenImage);
        } else {
            ImageLoader.getRequestManager(activity).asDrawable().load(url).into(spellImage);
        }

        playPrompt(mode);
    }

    /**
     * Requires show first; mode 0 fills the listen views and any other mode the spell views, and
     * loadImage also starts the prompt audio.
     */
    public void showMessage(String msg, int mode) {
        dialogView.setVisibility(View.VISIBLE);
        dialogView.bringToFront();
        if (mode == 0) {
            listenText.setText(msg);
            loadImage(true, 0);
        } else {
            spellText.setText(msg);
            loadImage(false, mode);
        }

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
     * No-op when shadowView is null, such as before show or after the content view detached.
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
        // The hide listener is registered before start so it is in place when the fade ends.
        va.addListener(new ExplainHideListener(this));
        va.start();
    }

    public interface Listener {
        void onDismissed();
    }
}
