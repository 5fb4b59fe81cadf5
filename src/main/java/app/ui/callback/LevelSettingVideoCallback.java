package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.LevelSettingVideoActivity;

import app.audio.StepCallback;

/**
 * Step callback for the level-setting video: moving to the next step hides the introduction video
 * controller.
 */
public class LevelSettingVideoCallback implements StepCallback {
    public final LevelSettingVideoActivity activity;

    public LevelSettingVideoCallback(LevelSettingVideoActivity levelSettingVideoActivity) {
        this.activity = levelSettingVideoActivity;
    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onNext() {
        // INVISIBLE keeps the controller's space in the layout, unlike GONE, so nearby views do
        // not shift.
        activity.videoControllerIntroduce.setVisibility(View.INVISIBLE);
    }
}
