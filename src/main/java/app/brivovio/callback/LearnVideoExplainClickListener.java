/*
 * Click handler that restarts the explanation video. The controller is reset before startVideo is
 * called, so playback begins with a fresh controller state.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoExplainBrivoVioFragment;

public class LearnVideoExplainClickListener implements View.OnClickListener {
    public final LearnVideoExplainBrivoVioFragment fragment;

    public LearnVideoExplainClickListener(LearnVideoExplainBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.videoController.reset();
        fragment.startVideo();
    }
}
