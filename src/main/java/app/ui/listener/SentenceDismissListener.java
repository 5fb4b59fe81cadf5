/*
 * When the guide overlay on the sentence-reading fragment is dismissed, removes the guide from its
 * view and then has the fragment play an asset sound. Showing the guide needs no action.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.DetailKindergartenReadSentenceShowFragment;

import app.util.GuideOverlay;
import com.binioter.guideview.GuideBuilder;

public class SentenceDismissListener implements GuideBuilder.OnVisibilityChangedListener {
    public final DetailKindergartenReadSentenceShowFragment fragment;
    public final GuideOverlay helper;
    public final View view;

    public SentenceDismissListener(DetailKindergartenReadSentenceShowFragment fragment, GuideOverlay helper, View view) {
        this.fragment = fragment;
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void onDismiss() {
        // The guide is removed before the sound call, so the overlay is gone first.
        this.helper.removeGuide(this.view);
        this.fragment.playAssetSound("");
    }

    @Override
    public void onShown() {

    }
}
