/*
 * Click listener for one word view in DetailKindergartenSentenceFragment's sentence-building
 * exercise. wordList holds the words still to tap, in order, and each correct tap removes its
 * head. A correct tap hides the word and the line and extends the fragment's current sentence. On
 * the last word it may grant a reward once, then schedules a move to the next detail fragment. A
 * wrong tap clears the started flag and shakes the word.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.fragment.DetailKindergartenSentenceFragment;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.log.CrashReporter;
import app.event.NextDetailFragmentEvent;
import app.event.RewardEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 按顺序点击单词拼句子；点错时左右抖动该单词
 */

public class SentenceWordClickListener implements View.OnClickListener
{
    public final DetailKindergartenSentenceFragment fragment;
    public final List wordList;
    public final TextView wordView;

    public SentenceWordClickListener(DetailKindergartenSentenceFragment fragment, List wordList, TextView wordView)
    {
        this.fragment = fragment;
        this.wordList = wordList;
        this.wordView = wordView;
    }

    @Override
    public void onClick(View v)
    {
        // An empty list means the sentence is already finished. A 500 ms na chain then posts
        // NextDetailFragmentEvent, and failures go to CrashReporter.
        if (ListU.isEmpty(wordList))
        {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .compose(fragment.bindToLifecycle())
                    .subscribe(l -> OttoManager.getInstance().post(new NextDetailFragmentEvent()), CrashReporter::reportException);
            return;
        }
        // StringUtils.equals compares CharSequence contents, so the TextView's text matches the
        // head word even if the two are different CharSequence types.
        if (StringUtils.equals(wordView.getText(), (CharSequence) wordList.get(0)))
        {
            // Disabling the view first stops a quick second tap on the same view from consuming
            // the next word.
            wordView.setEnabled(false);

            wordView.setVisibility(View.GONE);
            fragment.tvLine.setVisibility(View.GONE);

            // Removing the head makes the next expected word index 0.
            wordList.remove(0);
            if (wordList.size() == 0)
            {
                // A reward needs started still true, which any wrong tap clears, and answered
                // still false, which it then sets. Example: only correct taps give 10 gold and
                // RewardEvent(10, 9); a wrong tap first gives no reward.
                if (!DetailKindergartenSentenceFragment.isAnswered(fragment) && DetailKindergartenSentenceFragment.isStarted(fragment))
                {
                    fragment.getOrCreateCountRecord().setGoldIncrement(10);
                    OttoManager.getInstance().post(new RewardEvent(10, 9));
                    DetailKindergartenSentenceFragment.setAnswered(fragment, true);
                    DetailKindergartenSentenceFragment.setElapsedMillis(fragment, 10L);
                }
                DetailKindergartenSentenceFragment.setCurrentSentence(fragment, DetailKindergartenSentenceFragment.getCurrentSentence(fragment) + wordView.getText().toString());
                fragment.tvCurrentSentence.setText(DetailKindergartenSentenceFragment.getCurrentSentence(fragment));
                // bindToLifecycle ends the timer when the fragment's lifecycle ends, so the event
                // is not posted after that.
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .compose(fragment.bindToLifecycle())
                        .subscribe(l -> OttoManager.getInstance().post(new NextDetailFragmentEvent()), CrashReporter::reportException);
            } else
            {
                // Earlier words get a trailing space, and the display adds "____" for the next
                // slot, e.g. after "I" it shows "I ____".
                DetailKindergartenSentenceFragment.setCurrentSentence(fragment, DetailKindergartenSentenceFragment.getCurrentSentence(fragment) + wordView.getText().toString() + " ");
                fragment.tvCurrentSentence.setText(DetailKindergartenSentenceFragment.getCurrentSentence(fragment) + "____");
            }
        } else
        {
            // A wrong tap only clears started; the word stays enabled and first in the list, so it
            // can still be tapped.
            DetailKindergartenSentenceFragment.setStarted(fragment, false);
            AnimatorSet animatorSet = new AnimatorSet();
            // Shakes the word between -20 and 20 px of translationX. playSequentially runs the ten
            // 200 ms animators one after another.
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
            // Ten steps of 200 ms make the shake last 2 s in total.
            animatorSet.start();
        }
    }
}
