/*
 * Visibility listener for a guide overlay in the kindergarten words fragment. When the guide is
 * dismissed, it removes the guide from the given view and then has the fragment play an asset
 * sound. Showing the guide needs no action.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnKindergartenWordsFragment;

import app.util.GuideOverlay;
import com.binioter.guideview.GuideBuilder;

public class KindergartenWordsDismissListener implements GuideBuilder.OnVisibilityChangedListener {

    public final LearnKindergartenWordsFragment fragment;
    public final View view;
    public final GuideOverlay presenterView;

    public KindergartenWordsDismissListener(LearnKindergartenWordsFragment fragment, View view, GuideOverlay presenterView) {
        super();
        this.fragment = fragment;
        this.view = view;
        this.presenterView = presenterView;
    }

    @Override
    public void onDismiss() {
        // A null view skips only the removal; the sound call still runs.
        if (view != null) {
            presenterView.removeGuide(view);
        }
        fragment.playAssetSound("");
    }

    @Override
    public void onShown() {

    }
}
