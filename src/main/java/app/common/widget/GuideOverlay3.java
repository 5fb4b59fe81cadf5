/*
 * Single shared guide overlay placed over an activity's content root. attach must run first: it
 * inflates or reuses the guide layout, hides it, and looks up the shadow, the sheet and the guide
 * button. showGuide and hide fade the shadow and the sheet together over 300 ms.
 * GuideAnimatorListener and GuideButtonClickListener reach the views through the static accessors.
 */
package app.common.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import com.alvodex.stu.R;

/**
 * 介绍蒙板
 */

public class GuideOverlay3 {
    public ViewGroup contentView;
    public View shadowBg;
    public View guideView;
    public ViewGroup sheetView;
    /**
     * One instance for the whole process; each attach replaces the views it holds with those of
     * the given activity.
     */
    public static GuideOverlay3 instance = new GuideOverlay3();

    public static ViewGroup getContentView(GuideOverlay3 overlay) {
        return overlay.contentView;
    }

    public static View getGuideView(GuideOverlay3 overlay) {
        return overlay.guideView;
    }

    public boolean isGuideShown() {
        if (contentView == null) {
            return false;
        }
        // Checks that the guide layout is in the hierarchy, not that it is visible, so it is
        // already true right after attach.
        return contentView.findViewById(R.id.item_view_shadow_bg1) != null;
    }


    public void showGuide() {
        // Needs attach first, because guideView is null until then.
        guideView.setVisibility(View.VISIBLE);
        guideView.bringToFront();
        // Alpha starts from 0 on each show, so a guide that hide faded out appears again.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300);
        va.addUpdateListener(animation -> {  //object就是animatedvalue
                    float curValue = (float) animation.getAnimatedValue();
                    shadowBg.setAlpha(curValue);
                    sheetView.setAlpha(curValue);
                }
        );
        va.start();
    }

    public static GuideOverlay3 getInstance() {
        return instance;
    }

    public void attach(Activity ctx) {
        contentView = (ViewGroup) ctx.findViewById(android.R.id.content);
        // Inflates and adds the guide layout only when no fl_item_guide view is found; otherwise
        // it reuses the existing view.
        if (contentView.findViewById(R.id.fl_item_guide) == null) {
            guideView = LayoutInflater.from(ctx).inflate(R.layout.buy_course_guide_util, contentView, false);
            contentView.addView(guideView);
        } else {
            guideView = contentView.findViewById(R.id.fl_item_guide);
        }

        guideView.setVisibility(View.GONE);
        shadowBg = guideView.findViewById(R.id.item_view_shadow_bg1);
        sheetView = (ViewGroup) guideView.findViewById(R.id.rl_sheet);

        Button guide = (Button) guideView.findViewById(R.id.tv_guide);
        guide.setOnClickListener(new GuideButtonClickListener(this));
    }

    public void hide() {
        // Returns without doing anything when attach never ran.
        if (shadowBg == null || sheetView == null) {
            return;
        }
        ValueAnimator va = ValueAnimator.ofFloat(1, 0);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300);
        va.addUpdateListener(animation -> {  //object就是animatedvalue
                    float curValue = (float) animation.getAnimatedValue();
                    shadowBg.setAlpha(curValue);
                    sheetView.setAlpha(curValue);
                }
        );
        va.start();
        // Added right after start, before the 300 ms run can end.
        va.addListener(new GuideAnimatorListener(this));

    }
}
