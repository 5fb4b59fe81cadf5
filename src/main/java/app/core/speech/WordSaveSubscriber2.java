/*
 * Saves each emitted WordTemplate through the data manager of the BaseCourseBrivoVioFragment. On
 * completion it reports the word and type to analytics. Both steps are skipped once the subscriber
 * is unsubscribed.
 */
package app.core.speech;

import app.model.WordTemplate;
import app.util.AnalyticsTracker;

import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import rx.Subscriber;

public class WordSaveSubscriber2 extends Subscriber<WordTemplate> {
    public final BaseCourseBrivoVioFragment fragment;
    public final String word;
    public final int type;

    public WordSaveSubscriber2(BaseCourseBrivoVioFragment fragment, String word, int type) {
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
        BaseCourseBrivoVioFragment.getDataManager(fragment).saveWord(wordTemplate);
    }
}
