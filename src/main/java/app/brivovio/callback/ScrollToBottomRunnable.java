/*
 * Runnable that, when run, calls fullScroll on the fragment's svContent with the direction
 * constant 130; it keeps no state besides the fragment.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionBrivoVioFragment;

public class ScrollToBottomRunnable implements Runnable {
    public final LearnOpenQuestionBrivoVioFragment fragment;

    public ScrollToBottomRunnable(LearnOpenQuestionBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.svContent.fullScroll(130);
    }
}
