/*
 * Reacts to a guide overlay's visibility changes for the read-sentence fragment. Showing the guide
 * does nothing. Dismissal first removes the guide attached to the stored view through the helper,
 * then asks the fragment to play an asset sound.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.DetailKindergartenReadSentenceShowFragment;

import com.binioter.guideview.GuideBuilder;
import app.util.GuideOverlay;

public class DetailKindergartenReadSentenceDismissHandler implements GuideBuilder.OnVisibilityChangedListener {
    public final DetailKindergartenReadSentenceShowFragment fragment;
    public final GuideOverlay helper;
    public final View view;

    public DetailKindergartenReadSentenceDismissHandler(DetailKindergartenReadSentenceShowFragment fragment, GuideOverlay helper, View view) {
        this.fragment = fragment;
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismiss() {
        helper.removeGuide(view);
        fragment.playAssetSound("");
    }
}
