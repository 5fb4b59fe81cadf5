/*
 * When the explain video completes, posts the fragment's refresh event, then emits one item bound
 * to the fragment's lifecycle that asks the hosting CourseLearnActivity to show its touch-slide
 * guide.
 */
package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnVideoExplainFragment;

import app.log.CrashReporter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import rx.Observable;

public class ExplainVideoCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final LearnVideoExplainFragment fragment;

    public ExplainVideoCompletionListener(LearnVideoExplainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        fragment.postRefreshEvent();
        // Composing with bindToLifecycle ties the single emission to the fragment's lifecycle, and
        // any error in the subscriber goes to the crash reporter.
        Observable.just("")
                .compose(fragment.bindToLifecycle())
                .subscribe(s -> {
                    // The guide is shown only when the host activity is a CourseLearnActivity; any
                    // other host, or none, is skipped.
                    if (fragment.getActivity() != null && fragment.getActivity() instanceof CourseLearnActivity) {
                        ((CourseLearnActivity) fragment.getActivity()).showTouchSlideGuide();
                    }
                }, CrashReporter::reportException);
    }
}
