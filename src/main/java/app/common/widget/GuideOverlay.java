/*
 * Shows one guide overlay over an activity, places its content at given screen coordinates, and
 * fades it in and out. showGuide must run before show: it finds or inflates the guide layout in
 * the content root, leaves it GONE, caches the shadow and content views, offsets the content by
 * the location minus the status bar top, and makes both the text and the shadow dismiss on click.
 * hide fades to transparent over 300 ms, after which GuideDismissListener removes the view and
 * calls dismissListener. All state lives in public fields of the single instance.
 */
package app.common.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

/**
 * 引导图工具类
 */
public class GuideOverlay {

    public interface DismissListener {
        void onDismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Optional; it may stay null because GuideDismissListener checks it before calling.
     */
    public DismissListener dismissListener;

    public ViewGroup root;
    public ViewGroup contentLayout;
    public View shadowBg;

    public static GuideOverlay INSTANCE = new GuideOverlay();
    public View guideView;

    public static ViewGroup getRoot(GuideOverlay guide) {
        return guide.root;
    }

    public static View getGuideView(GuideOverlay guide) {
        return guide.guideView;
    }

    public static DismissListener getDismissListener(GuideOverlay guide) {
        return guide.dismissListener;
    }

    /**
     * Attachment is judged by whether the shadow view is still under the root, so this turns false
     * after the dismiss listener removes the guide view.
     */
    public boolean isAttached() {
        if (root == null) {
            return false;
        }

        View shadowBg = root.findViewById(R.id.item_view_shadow_bg1);
        return shadowBg != null;
    }

    public void show() {
        // Needs showGuide first; before that guideView, shadowBg and contentLayout are null.
        guideView.setVisibility(View.VISIBLE);
        guideView.bringToFront();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            shadowBg.setAlpha(value);
            contentLayout.setAlpha(value);
        });

        animator.start();

    }

    public static GuideOverlay getInstance() {
        return INSTANCE;
    }

    /**
     * location must hold at least two ints, x then y, in screen coordinates; a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    public void showGuide(Activity activity, int[] location, String text) {
        root = activity.findViewById(android.R.id.content);
        // Reusing a guide already in the root avoids stacking a second copy when showGuide is
        // called again.
        if (root.findViewById(R.id.first_semeseter_guide) == null) {
            guideView = LayoutInflater.from(activity).inflate(R.layout.first_paramer_guide_util, root, false);
            root.addView(guideView);
        } else {
            guideView = root.findViewById(R.id.first_semeseter_guide);
        }

        guideView.setVisibility(View.GONE);
        shadowBg = guideView.findViewById(R.id.item_view_shadow_bg1);
        contentLayout = guideView.findViewById(R.id.rl_first_semeseter);

        // The cast requires contentLayout's parent inside the layout to be a FrameLayout,
        // otherwise this throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        int statusMargin = getStatusBarOffset(activity);
        // Screen Y becomes a margin inside the content root below the status bar. Example: target
        // at y=300 with a frame top of 72 gives topMargin 228. X is used unchanged.
        layoutParams.topMargin = location[1] - statusMargin;
        layoutParams.leftMargin = location[0];

        contentLayout.setLayoutParams(layoutParams);


        TextView textView = guideView.findViewById(R.id.tv_guide);
        textView.setText(text);
        // Tapping either the text or the shadow behind it dismisses the guide.
        textView.setOnClickListener(v -> hide());

        shadowBg.setOnClickListener(v -> hide());
    }

    /**
     * The top of the window's visible display frame is the height taken above the visible area,
     * normally the status bar.
     */
    public int getStatusBarOffset(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    public void hide() {
        // Lets hide run before showGuide without failing.
        if (shadowBg == null || contentLayout == null) {
            return;
        }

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
        animator.addListener(new GuideDismissListener(this));
    }

}
