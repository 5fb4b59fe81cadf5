/*
 * Reacts to sentence-list actions for the sentence-list fragment. Moving to the next item advances
 * the fragment, then resets a counter on its parent, chosen by the parent's type. Clicking a
 * sentence starts a translation through TranslateHelper, handled by a SentenceTranslateCallback,
 * but only if the fragment is visible to the user when the scheduled work runs.
 */
package app.brivovio.callback;

import android.support.v4.app.Fragment;

import com.alvodex.stu.adapter.SentenceListAdapter;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;
import com.alvodex.stu.ui.fragment.brivoVio.DetailSentenceListBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioBrivoVioFragment;

import app.log.CrashReporter;
import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class SentenceListCallback implements SentenceListAdapter.OnSentenceActionListener {

    public final DetailSentenceListBrivoVioFragment fragment;

    public SentenceListCallback(DetailSentenceListBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        // The item advances first. A video parent gets its read count reset and an audio parent
        // its record round; any other parent, or none, gets no reset.
        fragment.advanceItem(true);
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof LearnVideoFragment) {
            ((LearnVideoFragment) parent).resetReadCount();
        } else if (parent instanceof LearnAudioBrivoVioFragment) {
            ((LearnAudioBrivoVioFragment) parent).resetRecordRound();
        }
    }

    @Override
    public void onSentenceClick(final String sentence) {
        // The visibility check sits inside the subscriber, after the scheduler hop, so it reads
        // the flag at that moment; errors from that work go to CrashReporter.
        if (!fragment.isActivityAlive()) return;
        Observable.just(sentence)
                .compose(fragment.applyIoSchedulers())
                .subscribe(o -> {
                    if (fragment.visibleToUser) {
                        // Passes this listener so that the translate callback can reach the same
                        // fragment through listCallback.
                        TranslateHelper.translate(sentence, new SentenceTranslateCallback(this, sentence));
                    }
                }, CrashReporter::reportException);
    }
}
