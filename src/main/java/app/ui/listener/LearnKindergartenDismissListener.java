/*
 * When a kindergarten word screen's guide overlay is dismissed, plays an asset sound, queues the
 * microphone guide, and removes the overlay's guide from the given view.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;

import app.util.GuideOverlay;
import com.binioter.guideview.GuideBuilder;

public class LearnKindergartenDismissListener implements GuideBuilder.OnVisibilityChangedListener {
    public final LearnKindergartenWordFragment fragment;
    public final View view;
    public final GuideOverlay guide;

    public LearnKindergartenDismissListener(LearnKindergartenWordFragment fragment, View view, GuideOverlay guide) {
        this.fragment = fragment;
        this.view = view;
        this.guide = guide;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onDismiss() {
        fragment.playAssetSound("");
        // Posting to btnRecord runs the microphone guide on a later message, after this dismissal
        // returns.
        fragment.btnRecord.post(() -> {
            fragment.showMicrophoneGuide();
        });
        // With a null view the removal is skipped, but the sound and the microphone guide still
        // run.
        if (view != null) {
            guide.removeGuide(view);
        }
    }
}
