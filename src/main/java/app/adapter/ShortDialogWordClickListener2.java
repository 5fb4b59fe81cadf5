/*
 * Click handler for one word chip in a word-ordering exercise, where the learner must tap chips in
 * the order held by the shared words list. A correct tap hides the chip, removes the expected word
 * and appends it to the sentence built so far. The last correct tap completes the sentence,
 * notifies the adapter's listener and shows the translation after a delay. A wrong tap marks the
 * adapter busy and shakes the chip.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import app.log.CrashReporter;

import com.alvodex.stu.adapter.LearnShortDialogBrivoVioAdapter;
import com.alvodex.stu.model.LearnShortDialogItem;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import rx.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShortDialogWordClickListener2 implements View.OnClickListener {
    public final LearnShortDialogBrivoVioAdapter adapter;
    /**
     * These are the words still expected, in order. The first element is always the next correct
     * answer and is removed as each one is matched.
     */
    public final List words;
    public final LearnShortDialogItem item;
    public final LearnShortDialogBrivoVioAdapter.ItemViewHolderCommon holder;
    public final TextView wordView;
    /**
     * A one-element array used as a mutable holder, so every chip listener given the same array
     * appends to one shared sentence string.
     */
    public final String[] sentence;

    public ShortDialogWordClickListener2(LearnShortDialogBrivoVioAdapter adapter, List words, LearnShortDialogItem item, LearnShortDialogBrivoVioAdapter.ItemViewHolderCommon holder, TextView wordView, String[] sentence) {
        this.adapter = adapter;
        this.words = words;
        this.item = item;
        this.holder = holder;
        this.wordView = wordView;
        this.sentence = sentence;
    }

    @Override
    public void onClick(View v) {
        // With no words left, a click skips the check and only repeats the completion steps:
        // sentence, playing state and the translation shown after 500 ms.
        if (ListU.isEmpty(words)) {
            LearnShortDialogBrivoVioAdapter.getListener(adapter).onSentenceChanged(item.getScript());
            LearnShortDialogBrivoVioAdapter.getListener(adapter).onPlayingChanged(true);
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .compose(adapter.asyncTransformer())
                    .subscribe(l -> {
                        holder.tvDialogTranslation.setVisibility(View.VISIBLE);
                        holder.tvDialogTranslation.setText(item.getTranslation());
                    }, CrashReporter::reportException);
            return;
        }
        // The chip text is compared with the head word; the empty check above guarantees that
        // get(0) exists.
        if (StringUtils.equals(wordView.getText(), (CharSequence) this.words.get(0))) {
            wordView.setEnabled(false);
            wordView.setVisibility(View.GONE);
            holder.tvLine.setVisibility(View.GONE);
            words.remove(0);
            if (words.size() == 0) {
                // The segment call is skipped while the adapter's busy flag is set, and a wrong
                // tap below sets that flag.
                if (!LearnShortDialogBrivoVioAdapter.isBusy(adapter))
                    LearnShortDialogBrivoVioAdapter.getListener(adapter).onSegmentChanged(20, 9);
                // The final word is appended without a trailing space, and the finished sentence
                // is redrawn with setLinkedText so each word becomes clickable.
                sentence[0] = sentence[0] + wordView.getText().toString();
                holder.tvCurrentSentence.setLinkedText(sentence[0], s -> LearnShortDialogBrivoVioAdapter.onWordClicked(adapter, s));
                LearnShortDialogBrivoVioAdapter.getListener(adapter).onSentenceChanged(item.getScript());
                LearnShortDialogBrivoVioAdapter.getListener(adapter).onPlayingChanged(true);
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .compose(adapter.asyncTransformer())
                        .subscribe(l -> {
                            holder.tvDialogTranslation.setVisibility(View.VISIBLE);
                            holder.tvDialogTranslation.setText(item.getTranslation());
                        }, CrashReporter::reportException);
            } else {
                sentence[0] = sentence[0] + wordView.getText().toString() + " ";
                holder.tvCurrentSentence.setText(sentence[0] + "____");
            }
        } else {
            // Shake: ten 200 ms steps swinging translationX between -20 and 20, two seconds in
            // all, ending back at 0.
            LearnShortDialogBrivoVioAdapter.setBusy(adapter, true);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(
                    ObjectAnimator.ofFloat(wordView, "translationX", 0, 20).setDuration(200),
                    ObjectAnimator.ofFloat(wordView, "translationX", 20, -20).setDuration(200),
                    ObjectAnimator.ofFloat(wordView, "translationX", -20, 20).setDuration(200),
                    ObjectAnimator.ofFloat(wordView, "translationX", 20, -20).setDuration(200),
                    ObjectAnimator.ofFloat(wordView, "translationX", -20, 0).setDuration(200),
                    ObjectAnimator.ofFloat(wordView, "translationX", 0, 20).setDuration(200),
                    ObjectAnimator.ofFloat(wordView, "translationX", 20, -20).setDuration(200),
                    ObjectAnimator.ofFloat(wordView, "translationX", -20, 20).setDuration(200),
                    ObjectAnimator.ofFloat(wordView, "translationX", 20, -20).setDuration(200),
                    ObjectAnimator.ofFloat(wordView, "translationX", -20, 0).setDuration(200));
            animatorSet.start();
        }
    }
}
