/*
 * Saves each emitted WordTemplate through the fragment's data manager. On completion it reports
 * the word and type to analytics. Both steps are skipped once the subscriber is unsubscribed.
 */
package app.core.speech;

import app.model.WordTemplate;
import app.util.AnalyticsTracker;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import rx.Subscriber;

public class WordSaveSubscriber extends Subscriber<WordTemplate> {
    public final BaseCourseFragment fragment;
    public final String word;
    public final int type;

    public WordSaveSubscriber(BaseCourseFragment fragment, String word, int type) {
        this.fragment = fragment;
        this.word = word;
        this.type = type;
    }

    @Override
    public void onCompleted() {
        if (isUnsubscribed()) return;
        AnalyticsTracker.getInstance().trackText(word, type);
    }

    /**
     * Errors are swallowed: nothing is saved and analytics gets no report.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(WordTemplate wordTemplate) {
        if (isUnsubscribed()) return;
        BaseCourseFragment.getDataManager(fragment).saveWord(wordTemplate);
    }
}
