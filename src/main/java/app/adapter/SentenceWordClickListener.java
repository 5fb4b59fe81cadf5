/*
 * Handles a tap on a word chip in a sentence-ordering exercise. sentences holds the parts still
 * expected, in order. A tap that matches the head hides the chip and removes the head. It then
 * appends the head to sentenceParts[0], adds an invisible "temp" placeholder to the split row and
 * posts a part-matched event. Matching the last part sets mode 1, shows the full annotated
 * sentence, removes all placeholders and posts a shown CheckSumState after 100 ms. A wrong tap
 * sets the adapter's splitting flag and shakes the chip. Both sentences and sentenceParts are
 * changed in place.
 */
package app.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.SentenceListAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.util.TextFormatter;
import app.log.CrashReporter;
import app.event.CheckSumState;
import app.event.SentenceListPartMatchedEvent;
import app.event.RewardEvent;

import java.util.List;

import rx.Observable;

public class SentenceWordClickListener implements View.OnClickListener {
    public final SentenceListAdapter adapter;
    /**
     * Parts still expected, in order; each correct tap removes the head, so the list is empty once
     * the sentence is complete.
     */
    public final List sentences;
    public final TextView textView;
    public final SentenceListAdapter.SentenceListViewHolder holder;
    /**
     * tags and values are read at index: the tag names this chip's placeholder and the value is
     * its text.
     */
    public final List tags;
    public final int index;
    public final List values;
    public final int padding;
    /**
     * Only element 0 is used; it collects the matched parts and is written back in place so later
     * taps see it grow.
     */
    public final String[] sentenceParts;

    public SentenceWordClickListener(SentenceListAdapter adapter, List sentences, TextView textView,
                              SentenceListAdapter.SentenceListViewHolder holder, List tags,
                              int index, List values, int padding, String[] sentenceParts) {
        this.adapter = adapter;
        this.sentences = sentences;
        this.textView = textView;
        this.holder = holder;
        this.tags = tags;
        this.index = index;
        this.values = values;
        this.padding = padding;
        this.sentenceParts = sentenceParts;
    }

    @Override
    public void onClick(View v) {
        // An empty list means the sentence is already complete, so the checksum state is posted
        // again after 100 ms instead of matching.
        if (ListU.isEmpty(sentences)) {
            Observable
                    .timer(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .compose(adapter.applySchedulers()).subscribe(aLong -> {
                CheckSumState checkSumState = new CheckSumState();
                checkSumState.setShown(true);
                checkSumState.setCheckSum(SentenceListAdapter.getMedia(adapter).getChecksum());
                OttoManager.getInstance().post(checkSumState);
            }, CrashReporter::reportException);
            return;
        }
        // Only the formatted head is accepted, so a tap on any other part, even a later correct
        // one, goes to the shake branch.
        if (StringUtils.equals(textView.getText(), TextFormatter.format((String) sentences.get(0)))) {
            // The chip is disabled and hidden so it cannot be matched twice.
            textView.setEnabled(false);
            textView.setVisibility(View.GONE);
            holder.tvLine.setVisibility(View.GONE);
            String head = (String) sentences.get(0);
            sentences.remove(0);
            TextView textPhraseView = new TextView(SentenceListAdapter.getContext(adapter));
            // The placeholder is INVISIBLE rather than GONE, so it still takes space in llSplit;
            // its "temp" tag lets the completion step find and remove it.
            textPhraseView.setTag("temp" + tags.get(index));
            textPhraseView.setText((CharSequence) values.get(index));
            textPhraseView.setVisibility(View.INVISIBLE);
            textPhraseView.setTextColor(Color.BLACK);
            textPhraseView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SentenceListAdapter.getContext(adapter).getResources().getDimension(R.dimen.text_size_23));
            textPhraseView.setPadding(padding, padding, padding, 0);
            textPhraseView.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.llSplit.addView(textPhraseView);
            OttoManager.getInstance().post(new SentenceListPartMatchedEvent());
            if (sentences.size() == 0) {
                // The reward is posted only while the splitting flag is unset, and a wrong tap
                // sets that flag.
                if (!SentenceListAdapter.isSplitting(adapter)) {
                    OttoManager.getInstance().post(new RewardEvent(30, 9));
                }
                SentenceListAdapter.setMode(adapter, 1);
                String paper = sentenceParts[0];
                sentenceParts[0] = paper + head;
                holder.tvCurrentSentence.setVisibility(View.VISIBLE);
                // The full sentence is shown with annotations, and a tap on an annotated span is
                // dispatched through the adapter.
                holder.tvCurrentSentence.showAnnotatedText(sentenceParts[0],
                        SentenceListAdapter.getAnnotations(adapter),
                        s -> SentenceListAdapter.dispatchSentence(adapter, s));
                // Removes one placeholder per entry in tags, found by its "temp" tag.
                for (int i = 0; i < tags.size(); i++) {
                    View v1 = holder.llSplit.findViewWithTag("temp" + tags.get(i));
                    holder.llSplit.removeView(v1);
                }
                // After 100 ms on the adapter's schedulers, posts a CheckSumState marked shown
                // with the media checksum; failures go to CrashReporter.
                Observable
                        .timer(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .compose(adapter.applySchedulers()).subscribe(aLong -> {
                    CheckSumState checkSumState = new CheckSumState();
                    checkSumState.setShown(true);
                    checkSumState.setCheckSum(SentenceListAdapter.getMedia(adapter).getChecksum());
                    OttoManager.getInstance().post(checkSumState);
                }, CrashReporter::reportException);
            } else {
                String paper = sentenceParts[0];
                sentenceParts[0] = paper + head;
                holder.tvCurrentSentence.setVisibility(View.VISIBLE);
                // The partial sentence ends with a "____" blank where the next part goes.
                holder.tvCurrentSentence.setAnnotatedText(TextFormatter.format(sentenceParts[0]) + "____",
                        SentenceListAdapter.getAnnotations(adapter));
            }
        } else {
            SentenceListAdapter.setSplitting(adapter, true);
            AnimatorSet animatorSet = new AnimatorSet();
            final int duration = 200;
            final int distance = 20;
            // Ten 200 ms steps move the chip between +20 and -20 px and end back at 0, about 2
            // seconds in all.
            animatorSet.playSequentially(
                    ObjectAnimator.ofFloat(textView, "translationX", 0, distance).setDuration(duration),
                    ObjectAnimator.ofFloat(textView, "translationX", distance, -distance).setDuration(duration),
                    ObjectAnimator.ofFloat(textView, "translationX", -distance, distance).setDuration(duration),
                    ObjectAnimator.ofFloat(textView, "translationX", distance, -distance).setDuration(duration),
                    ObjectAnimator.ofFloat(textView, "translationX", -distance, 0).setDuration(duration),
                    ObjectAnimator.ofFloat(textView, "translationX", 0, distance).setDuration(duration),
                    ObjectAnimator.ofFloat(textView, "translationX", distance, -distance).setDuration(duration),
                    ObjectAnimator.ofFloat(textView, "translationX", -distance, distance).setDuration(duration),
                    ObjectAnimator.ofFloat(textView, "translationX", distance, -distance).setDuration(duration),
                    ObjectAnimator.ofFloat(textView, "translationX", -distance, 0).setDuration(duration)
            );
            animatorSet.start();
        }
    }
}
