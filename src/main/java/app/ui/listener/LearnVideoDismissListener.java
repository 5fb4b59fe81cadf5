/*
 * Guide visibility listener for LearnKindergartenVideoLearnFragment that acts only on dismissal.
 * It removes the guide from its view, calls playAssetSound with an empty name, then queues
 * showNextPageGuide.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnKindergartenVideoLearnFragment;

import app.util.GuideOverlay;
import com.binioter.guideview.GuideBuilder;

public class LearnVideoDismissListener implements GuideBuilder.OnVisibilityChangedListener {
    public final LearnKindergartenVideoLearnFragment fragment;
    public final GuideOverlay controller;
    public final View view;

    public LearnVideoDismissListener(LearnKindergartenVideoLearnFragment fragment, GuideOverlay controller, View view) {
        this.fragment = fragment;
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onDismiss() {
        controller.removeGuide(view);
        fragment.playAssetSound("");
        // Posting to ivNext's queue runs the next guide after the current dismissal has returned,
        // not inside it.
        fragment.ivNext.post(() -> {
            fragment.showNextPageGuide();
        });
    }
}
