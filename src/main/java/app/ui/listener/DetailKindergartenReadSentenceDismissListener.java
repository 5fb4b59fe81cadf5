/*
 * Reacts to a guide overlay's visibility changes for the read-sentence fragment. Only dismissal
 * does anything: it asks the fragment to play an asset sound first and then removes the guide
 * attached to the stored view through the helper.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.DetailKindergartenReadSentenceShowFragment;

import com.binioter.guideview.GuideBuilder;
import app.util.GuideOverlay;

public class DetailKindergartenReadSentenceDismissListener implements GuideBuilder.OnVisibilityChangedListener {
    public final DetailKindergartenReadSentenceShowFragment fragment;
    public final GuideOverlay helper;
    public final View view;

    public DetailKindergartenReadSentenceDismissListener(DetailKindergartenReadSentenceShowFragment fragment, GuideOverlay helper, View view) {
        this.fragment = fragment;
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismiss() {
        fragment.playAssetSound("");
        helper.removeGuide(view);
    }
}
