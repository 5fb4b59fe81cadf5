/*
 * Runs when a coin reward animation finishes during sentence spelling. It appends this piece of
 * text to the click listener's spelled-so-far buffer and shows the growing sentence with the
 * fragment's annotations. It then removes the temporary split views named by the listener's tags,
 * and after a 100 ms timer bound to the fragment's lifecycle asks the fragment to finish spelling.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.ArticleSentenceSpellFragment;

import app.common.widget.CoinRewardView;
import app.log.CrashReporter;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ArticleSentenceSpellCallback implements CoinRewardView.DoneCallback {
    private final SentenceSpellClickListener clickListener;
    private final String text;

    public ArticleSentenceSpellCallback(
        SentenceSpellClickListener clickListener,
        String text
    ) {
        this.clickListener = clickListener;
        this.text = text;
    }

    @Override
    public void onDone() {
        // Returning here, before the buffer is touched, means the text is not appended when the
        // sentence view is gone.
        if (clickListener.fragment.tvCurrentSentence == null) {
            return;
        }

        clickListener.spelledParts[0] = clickListener.spelledParts[0] + text;

        clickListener.fragment.tvCurrentSentence.setVisibility(View.VISIBLE);
        clickListener.fragment.tvCurrentSentence.showAnnotatedText(
            clickListener.spelledParts[0],
            clickListener.fragment.annotations,
            sc -> {
                // A tap on the annotated text passes its callback value on to the fragment's
                // playSentence.
                ArticleSentenceSpellFragment.playSentence(clickListener.fragment, sc);
            }
        );

        for (int index = 0; index < clickListener.tags.size(); index++) {
            // Each temporary view is found by the tag "temp" followed by the stored tag, so a
            // stored tag of 2 looks up "temp2".
            View view = clickListener.fragment.llSplit.findViewWithTag("temp" + clickListener.tags.get(index));

            clickListener.fragment.llSplit.removeView(view);
        }

        // bindToLifecycle ties the timer to the fragment's lifecycle, and an error goes to
        // CrashReporter instead of being thrown.
        Observable.timer(100L, TimeUnit.MILLISECONDS)
            .compose(clickListener.fragment.bindToLifecycle())
            .subscribe(B -> {
                ArticleSentenceSpellFragment.finishSpelling(clickListener.fragment);
            }, CrashReporter::reportException);
    }
}
