/*
 * Checks each tapped word chip of a sentence-building exercise against the words still expected,
 * in order. A correct pick hides the chip, takes the word off the front of the shared list and
 * grows the sentence text on the fragment. The last correct word settles the reward, sends a JSON
 * progress message through the activity and, after half a second, posts the event that moves to
 * the next detail page and ends the session. A wrong pick clears the fragment's all-correct flag
 * and shakes the chip.
 */
package app.brivovio.callback;

import android.view.View;
import android.widget.TextView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailSentenceBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnGrammarKnowledgeBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnGrammarBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsBrivoVioFragment;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.event.NextDetailFragmentEvent;
import app.event.RewardEvent;
import app.log.CrashReporter;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SentenceWordClickListener2  implements View.OnClickListener {
    public final DetailSentenceBrivoVioFragment fragment;
    /**
     * Words still to be picked, in order; the list is consumed from the front, and its head is
     * cast to CharSequence, so elements must be CharSequence.
     */
    public final List words;
    public final TextView wordView;

    public SentenceWordClickListener2(DetailSentenceBrivoVioFragment fragment, List words, TextView wordView) {
        this.fragment = fragment;
        this.words = words;
        this.wordView = wordView;
    }

    @Override
    public void onClick(View v) {
        // With nothing left to match, a tap only schedules the same advance that follows a
        // finished sentence.
        if (ListU.isEmpty(words)) {
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .compose(fragment.applyIoSchedulers())
                    .subscribe(delay -> {
                        OttoManager.getInstance().post(new NextDetailFragmentEvent());
                        // The activity is checked again because it may have gone in the 500 ms
                        // before the timer fires.
                        if (fragment.getActivity() != null) {
                            ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onSessionEnd();
                        }
                    }, CrashReporter::reportException);
        } else if (StringUtils.equals(wordView.getText(), (CharSequence) words.get(0))) {
            // Disabling the chip as well as hiding it keeps one view from being counted twice.
            wordView.setEnabled(false);
            wordView.setVisibility(View.GONE);
            fragment.tvLine.setVisibility(View.GONE);
            // Removing the head makes the next expected word the new front of the list, which the
            // next tap is compared with.
            words.remove(0);
            if (words.size() == 0) {
                String answer;
                // Gold is given only once per fragment and only if no wrong chip was tapped
                // before; a later completion, or one with any mistake, reports "wrong" and gives
                // nothing.
                if (!fragment.rewarded && fragment.allCorrect) {
                    answer = "right";
                    fragment.getLearningStatisticsOrNew().setGoldIncrement(10);
                    OttoManager.getInstance().post(new RewardEvent(10, 9));
                    fragment.rewarded = true;
                    fragment.elapsedTime = 10L;
                } else {
                    answer = "wrong";
                }

                RemoteActionMsg msg = new RemoteActionMsg();
                msg.setType("omnipotentClass");
                msg.setSubType("pageIndex");
                msg.setAnswer(answer);
                // requireNonNull throws if the fragment is no longer attached to an activity at
                // this point.
                msg.setCommand("" + ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(fragment.getActivity())).getProblemIndex());

                // The action parameter depends on the hosting fragment; a parent of any other type
                // leaves it unset.
                if (fragment.getParentFragment() instanceof LearnGrammarBrivoVioFragment) {
                    msg.setActionParam("omnipotent_grammar_sentence_spell");
                } else if (fragment.getParentFragment() instanceof LearnGrammarKnowledgeBrivoVioFragment) {
                    msg.setActionParam("omnipotent_phonics_english_content_spell");
                } else if (fragment.getParentFragment() instanceof LearnWordsExpressionsBrivoVioFragment) {
                    msg.setActionParam("omnipotent_words_sentence_spell");
                }
                ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).showMessage(GsonU.string(msg));
                // The last word is appended without a trailing space or blank placeholder, so the
                // sentence reads complete.
                fragment.currentSentence = fragment.currentSentence + wordView.getText().toString();
                fragment.tvCurrentSentence.setText(fragment.currentSentence);
                Observable.timer(500L, TimeUnit.MILLISECONDS)
                        .compose(fragment.applyIoSchedulers())
                        .subscribe(delay -> {
                            OttoManager.getInstance().post(new NextDetailFragmentEvent());
                            if (fragment.getActivity() != null) {
                                ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onSessionEnd();
                            }
                        }, CrashReporter::reportException);
            } else {
                fragment.currentSentence = fragment.currentSentence + wordView.getText().toString() + " ";
                fragment.tvCurrentSentence.setText(fragment.currentSentence + "____");
            }

        } else {
            // Any single mistake stops the completion reward for this fragment.
            fragment.allCorrect = false;
            // Shake the wrongly chosen word
            AnimatorSet animatorSet = new AnimatorSet();
            // Ten sequential 200 ms steps give a two-second shake of 20 pixels each way, and the
            // last step brings the chip back to its resting x offset of 0.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(wordView, "translationX", 0, 20).setDuration(200);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(wordView, "translationX", 20, -20).setDuration(200);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(wordView, "translationX", -20, 20).setDuration(200);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(wordView, "translationX", 20, -20).setDuration(200);
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(wordView, "translationX", -20, 0).setDuration(200);
            ObjectAnimator animator6 = ObjectAnimator.ofFloat(wordView, "translationX", 0, 20).setDuration(200);
            ObjectAnimator animator7 = ObjectAnimator.ofFloat(wordView, "translationX", 20, -20).setDuration(200);
            ObjectAnimator animator8 = ObjectAnimator.ofFloat(wordView, "translationX", -20, 20).setDuration(200);
            ObjectAnimator animator9 = ObjectAnimator.ofFloat(wordView, "translationX", 20, -20).setDuration(200);
            ObjectAnimator animator10 = ObjectAnimator.ofFloat(wordView, "translationX", -20, 0).setDuration(200);
            animatorSet.playSequentially(animator1, animator2, animator3, animator4, animator5, animator6, animator7, animator8, animator9, animator10);
            animatorSet.start();
        }
    }
}
