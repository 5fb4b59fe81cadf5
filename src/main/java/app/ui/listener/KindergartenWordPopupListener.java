package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;

import com.binioter.guideview.GuideBuilder;
import app.util.GuideOverlay;

public class KindergartenWordPopupListener implements GuideBuilder.OnVisibilityChangedListener {
    public final LearnKindergartenWordFragment fragment;
    public final GuideOverlay helper;
    public final View view;

    public KindergartenWordPopupListener(LearnKindergartenWordFragment fragment, GuideOverlay helper, View view) {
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
