/*
 * Handles a tap on one candidate part in the sentence-spelling exercise. sentenceParts is the
 * queue of parts still expected, in sentence order. A tap whose text matches the formatted head
 * consumes that part, leaves an invisible placeholder in the split row, posts an event and appends
 * the part to the spelled text. On the last part, the sentence completes either with a coin reward
 * or, if an earlier wrong tap set isSpelling, with the annotated sentence and finishSpelling. A
 * wrong tap shakes the view.
 */
package app.brivovio.callback;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.ArticleSentenceSpellFragment;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import app.common.widget.CoinRewardView;
import app.event.SpellPartMatchedEvent;
import app.log.CrashReporter;
import app.util.TextFormatter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SentenceSpellClickListener implements View.OnClickListener {
    public final ArticleSentenceSpellFragment fragment;
    /**
     * Parts still expected, in order; each correct tap removes the head, so whoever passed this
     * list sees it shrink.
     */
    public final List sentenceParts;
    public final TextView textView;
    public final List tags;
    /**
     * Position of this listener's part in tags and texts, used to build its placeholder.
     */
    public final int index;
    public final List texts;
    /**
     * Pixel padding for the placeholder's left, top and right sides; the bottom is zero.
     */
    public final int padding;
    /**
     * Element 0 holds the sentence spelled so far and is appended to in place.
     */
    public final String[] spelledParts;
    public SentenceSpellClickListener(final ArticleSentenceSpellFragment fragment,
                               final List sentenceParts,
                               final TextView textView,
                               final List tags,
                               final int index,
                               final List texts,
                               final int padding,
                               final String[] spelledParts) {
        this.fragment = fragment;
        this.sentenceParts = sentenceParts;
        this.textView = textView;
        this.tags = tags;
        this.index = index;
        this.texts = texts;
        this.padding = padding;
        this.spelledParts = spelledParts;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // No parts left: finishSpelling is scheduled after 100 ms, bound to the fragment lifecycle
        // so it is cancelled when that lifecycle ends; errors go to CrashReporter.
        if (ListU.isEmpty(sentenceParts)) {
            Observable.timer(100L, TimeUnit.MILLISECONDS).compose(fragment.bindToLifecycle()).subscribe(l -> {
                ArticleSentenceSpellFragment.finishSpelling(fragment);
            }, CrashReporter::reportException);
        } else {
            if (StringUtils.equals(textView.getText(), TextFormatter.format((String) sentenceParts.get(0)))) {
                // Disabling and hiding the matched view keeps it from being tapped again.
                textView.setEnabled(false);
                textView.setVisibility(View.GONE);
                fragment.tvLine.setVisibility(View.GONE);
                String correctString = (String) sentenceParts.get(0);
                // Only the head is removed, so parts must be tapped in order; correctString keeps
                // the unformatted text for appending.
                sentenceParts.remove(0);
                // Invisible placeholder keeps the split row's layout after the part is used
                TextView textView1 = new TextView(fragment.context);
                // The completion branch searches for the "temp" prefix plus this part's tag to
                // remove the placeholders.
                textView1.setTag("temp" + tags.get(index));
                textView1.setText((CharSequence) texts.get(index));
                textView1.setVisibility(View.INVISIBLE);
                textView1.setTextColor(Color.BLACK);
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.context.getResources().getDimension(R.dimen.text_size_20));
                textView1.setPadding(padding, padding, padding,
                        0);
                textView1.setGravity(Gravity.CENTER_HORIZONTAL);
                fragment.llSplit.addView(textView1);

                // The match event is posted before the completion check, so it fires for the last
                // part too.
                OttoManager.getInstance().post(new SpellPartMatchedEvent());
                if (sentenceParts.size() == 0) {
                    // No wrong tap in this sentence: progress goes to 0, a 30-coin reward view is
                    // shown with a callback holding this listener and the last part, and the count
                    // record gets a gold increment of 30.
                    if (!fragment.isSpelling) {
                        fragment.setProgress(0);
                        CoinRewardView coinRewardView = new CoinRewardView(fragment.context);
                        fragment.rl_item_dialog.addView(coinRewardView);
                        coinRewardView.showCoinGain(30, new ArticleSentenceSpellCallback(this, correctString));
                        fragment.getOrCreateCountRecord().setGoldIncrement(30);
                    } else {
                        // After a wrong tap, the full text is shown annotated, and tapping a piece
                        // plays it through playSentence. The placeholders are then removed and
                        // finishSpelling runs 100 ms later.
                        spelledParts[0] += correctString;
                        fragment.tvCurrentSentence.setVisibility(View.VISIBLE);
                        fragment.tvCurrentSentence.showAnnotatedText(spelledParts[0], fragment.annotations, s -> ArticleSentenceSpellFragment.playSentence(fragment, s));
                        // Looks up each tag's "temp" placeholder in llSplit and removes it.
                        for (int j = 0; j < tags.size(); ++j) {
                            View view = fragment.llSplit.findViewWithTag("temp" + tags.get(j));
                            fragment.llSplit.removeView(view);
                        }
                        Observable.timer(100L, TimeUnit.MILLISECONDS).compose(fragment.bindToLifecycle()).subscribe(l -> {
                            ArticleSentenceSpellFragment.finishSpelling(fragment);
                        }, CrashReporter::reportException);
                    }
                } else {
                    // Mid-sentence: the formatted text so far is shown with four underscores
                    // marking the next gap.
                    spelledParts[0] += correctString;
                    fragment.tvCurrentSentence.setVisibility(View.VISIBLE);
                    fragment.tvCurrentSentence.setText(TextFormatter.format(spelledParts[0]) + "____");
                }
            } else {
                // Wrong part: shake it horizontally
                fragment.isSpelling = true;
                // Ten 200 ms steps played in sequence swing translationX between -20 and 20 pixels
                // and end at 0, about 2 seconds in all.
                AnimatorSet animatorSet = new AnimatorSet();
                ValueAnimator valueAnimator1 = ObjectAnimator.ofFloat(textView, "translationX", 0, 20).setDuration(200);
                ValueAnimator valueAnimator2 = ObjectAnimator.ofFloat(textView, "translationX", 20, -20).setDuration(200);
                ValueAnimator valueAnimator3 = ObjectAnimator.ofFloat(textView, "translationX", -20, 20).setDuration(200);
                ValueAnimator valueAnimator4 = ObjectAnimator.ofFloat(textView, "translationX", 20, -20).setDuration(200);
                ValueAnimator valueAnimator5 = ObjectAnimator.ofFloat(textView, "translationX", -20, 0).setDuration(200);
                ValueAnimator valueAnimator6 = ObjectAnimator.ofFloat(textView, "translationX", 0, 20).setDuration(200);
                ValueAnimator valueAnimator7 = ObjectAnimator.ofFloat(textView, "translationX", 20, -20).setDuration(200);
                ValueAnimator valueAnimator8 = ObjectAnimator.ofFloat(textView, "translationX", -20, 20).setDuration(200);
                ValueAnimator valueAnimator9 = ObjectAnimator.ofFloat(textView, "translationX", 20, -20).setDuration(200);
                ValueAnimator valueAnimator10 = ObjectAnimator.ofFloat(textView, "translationX", -20, 0).setDuration(200);
                animatorSet.playSequentially(valueAnimator1, valueAnimator2, valueAnimator3, valueAnimator4, valueAnimator5,
                        valueAnimator6, valueAnimator7, valueAnimator8, valueAnimator9, valueAnimator10);
                animatorSet.start();
            }
        }
    }
}
