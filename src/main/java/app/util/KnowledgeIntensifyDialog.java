/*
 * Overlay shown after finishing knowledge reinforcement, attached to the activity's content view
 * together with the ReviewClass it concerns. attach stores the activity and review class and swaps
 * in a hidden panel; show fades shadowView and bgView in over 300 ms, and dismiss fades them out,
 * after which KnowledgeHideListener handles the end of the animation.
 * IntensifyListener.onDismissed receives the stored ReviewClass.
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
import com.alvodex.stu.model.ReviewClass;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class KnowledgeIntensifyDialog {
    public ViewGroup rootView;
    public View dialogView;
    public View shadowView;
    public View bgView;
    public TextView actionText, hintText, titleText, subtitleText;
    public ImageView icon;
    public SimpleDraweeView photoView;
    public IntensifyListener listener;
    public ReviewClass reviewClass;
    public BaseActivity activity;

    public boolean intensifyShown = false;

    /**
     * Static accessors give other classes in this package the panel, its parent, the listener and
     * the review class.
     */
    public static View getDialogView(KnowledgeIntensifyDialog dialog) {
        return dialog.dialogView;
    }

    public static ViewGroup getRootView(KnowledgeIntensifyDialog dialog) {
        return dialog.rootView;
    }

    public static IntensifyListener getListener(KnowledgeIntensifyDialog dialog) {
        return dialog.listener;
    }

    public static ReviewClass getReviewClass(KnowledgeIntensifyDialog dialog) {
        return dialog.reviewClass;
    }

    public void setListener(IntensifyListener listener) {
        this.listener = listener;
    }


    /**
     * Looks for the view_shadow id anywhere in the content view, so an overlay left by another
     * instance also counts.
     */
    public boolean isAttached() {
        if (rootView == null) {
            return false;
        }
        return rootView.findViewById(R.id.view_shadow) != null;
    }

    /**
     * Requires attach first, and shadowView and bgView must also be set, since both are animated.
     */
    public void show() {
        dialogView.setVisibility(View.VISIBLE);
        dialogView.bringToFront();

        ValueAnimator va = ValueAnimator.ofFloat(0F, 1F);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300L);
        va.addUpdateListener(va1 -> {
            float value = (Float) va1.getAnimatedValue();
            shadowView.setAlpha(value);
            bgView.setAlpha(value);
        });
        va.start();
    }

    /**
     * The view is inflated GONE and replaces an overlay with view_shadow that is still in the
     * content view, so repeated attach calls do not stack overlays.
     */
    public void attach(BaseActivity activity, ReviewClass reviewClass) {
        this.activity = activity;
        this.reviewClass = reviewClass;
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.finish_knowledge_intensify_manager, rootView, false);
        dialogView.setVisibility(View.GONE);
        // The old overlay is searched after inflating but before adding, so the fresh view cannot
        // be found; parents are climbed up to the direct child of rootView.
        View oldView = rootView.findViewById(R.id.view_shadow);
        while (oldView != null && oldView.getParent() != rootView) {
            oldView = (View) oldView.getParent();
        }
        if (oldView != null) {
            rootView.removeView(oldView);
        }
        rootView.addView(dialogView);
    }


    /**
     * Does nothing until both shadowView and bgView are set.
     */
    public void dismiss() {
        if (shadowView != null && bgView != null) {
            fadeOut(shadowView, bgView);
        }
    }

    /**
     * Both views fade from 1 to 0 over 300 ms, and KnowledgeHideListener runs when the animation
     * ends.
     */
    private void fadeOut(View shadow, View bg) {
        ValueAnimator va = ValueAnimator.ofFloat(1F, 0F);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300L);
        va.addUpdateListener(va12 -> {
            float value = (Float) va12.getAnimatedValue();
            shadow.setAlpha(value);
            bg.setAlpha(value);
        });
        va.start();
        va.addListener(new KnowledgeHideListener(this));
    }

    ///////////////////回调
    public interface IntensifyListener {
        void onDismissed(ReviewClass reviewClass);
    }
}
