package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;

import app.util.GuideOverlay;
import app.build.C.k.h_2;

public class LearnKindergartenDismissListener implements h_2.a_2 {
    public final LearnKindergartenWordFragment fragment;
    public final View view;
    public final GuideOverlay guide;

    public LearnKindergartenDismissListener(LearnKindergartenWordFragment fragment, View view, GuideOverlay guide) {
        this.fragment = fragment;
        this.view = view;
        this.guide = guide;
    }

    @Override
    public void a() {

    }

    @Override
    public void onDismiss() {
        fragment.playAssetSound("");
        // Queued through btnRecord, so the microphone guide shows after the current work on the
        // main thread.
        fragment.btnRecord.post(() -> {
            fragment.invokeShowMicrophoneGuide(fragment);
        });
        // view is optional; without it no guide is removed.
        if (view != null) {
            guide.removeGuide(view);
        }
    }
}
