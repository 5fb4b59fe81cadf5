/*
 * Reacts to the end of video playback on the video learning page. On a completion in portrait
 * while isVideoLayoutReady is false, it sets up the page for answering: the indicator and record
 * area are set by page type, the container is shown, the controller is hidden, the full-screen
 * layout is applied and the ready flag is set through setVideoLayoutReady. Each completion shows
 * the video shade and clears its click listener.
 */
package app.brivovio.callback;

import android.content.res.Configuration;
import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.DetailQuestionBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoBrivoVioFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoCompletionListener2 implements IMediaPlayer.OnCompletionListener {
    public final LearnVideoBrivoVioFragment fragment;

    public VideoCompletionListener2(final LearnVideoBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(final IMediaPlayer iMediaPlayer) {
        if (!fragment.isVideoLayoutReady) {
            // In landscape the setup is skipped and the ready flag stays unset, so a later
            // portrait completion can still perform it.
            if (fragment.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // A question page hides the record area and shows the indicator only when there is
                // more than one page; any other page shows the record button and area and hides
                // the indicator.
                if (LearnVideoBrivoVioFragment.getPageFragments(fragment).get(LearnVideoBrivoVioFragment.getCurrentPageIndex(fragment)) instanceof DetailQuestionBrivoVioFragment) {
                    if (LearnVideoBrivoVioFragment.getPageFragments(fragment).size() == 1) {
                        fragment.llIndicator.setVisibility(View.INVISIBLE);
                    } else {
                        fragment.llIndicator.setVisibility(View.VISIBLE);
                    }
                    fragment.rlRecord.setVisibility(View.GONE);
                } else {
                    fragment.llIndicator.setVisibility(View.INVISIBLE);
                    fragment.btnRecord.setVisibility(View.VISIBLE);
                    fragment.rlRecord.setVisibility(View.VISIBLE);
                }
                fragment.llContainer.setVisibility(View.VISIBLE);
                fragment.videoController.hideController();
                fragment.layoutVideoFullScreen();
                LearnVideoBrivoVioFragment.setVideoLayoutReady(fragment, true);
            }
            // The shade is shown and its click handler removed on both branches.
            fragment.flVideoShade.setVisibility(View.VISIBLE);
            fragment.flVideoShade.setOnClickListener(null);
        } else {
            fragment.flVideoShade.setVisibility(View.VISIBLE);
            fragment.flVideoShade.setOnClickListener(null);
        }
    }
}
