package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReciteFragment;

/**
 * Task for stopping the recite fragment's presenter, if there is one.
 */
public class ReciteStopTask implements Runnable {
    public final LearnWordsExpressionsReciteFragment fragment;

    public ReciteStopTask(LearnWordsExpressionsReciteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A null presenter is skipped. The getter is called twice and must return the same
        // presenter both times.
        if (fragment.presenter != null) {
            fragment.presenter.onComplete();
        }
    }
}
