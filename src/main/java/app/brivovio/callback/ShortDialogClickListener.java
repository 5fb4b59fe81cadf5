/*
 * Click handler for one word button in a short-dialog spelling exercise. words is the queue of
 * words still to place, and spelledParts[0] holds the sentence built so far. A tap that matches
 * the head of the queue hides the button and extends the sentence. The last match reports right or
 * wrong to the host activity, and awards 20 coins only if fragment.wrongFlag is unset. It then
 * reveals the translation and record button after 500 ms. A mismatched tap sets wrongFlag and
 * shakes the button; an empty queue only looks up the script and shows the translation.
 */
package app.brivovio.callback;

import android.view.View;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearnShortDialogItem;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnShortDialogImageBrivoVioFragment;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.common.widget.AddCoinView;
import app.log.CrashReporter;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.Observable;

public class ShortDialogClickListener implements View.OnClickListener {
    public final LearnShortDialogImageBrivoVioFragment fragment;
    /**
     * Mutated here: each correct tap removes element 0, so any holder of the same list sees the
     * progress.
     */
    public final List words;
    public final LearnShortDialogItem item;
    public final TextView translationView;
    public final TextView wordTextView;
    public final TextView hintView;
    /**
     * One-element array used as a mutable string holder; writes to spelledParts[0] are visible to
     * anything sharing the array.
     */
    public final String[] spelledParts;
    public final SPAnnotationTextView sentenceView;

    public ShortDialogClickListener(LearnShortDialogImageBrivoVioFragment fragment, List words, LearnShortDialogItem item, TextView translationView, TextView wordTextView, TextView hintView, String[] spelledParts, SPAnnotationTextView sentenceView) {
        this.fragment = fragment;
        this.words = words;
        this.item = item;
        this.translationView = translationView;
        this.wordTextView = wordTextView;
        this.hintView = hintView;
        this.spelledParts = spelledParts;
        this.sentenceView = sentenceView;
    }

    @Override
    public void onClick(View v) {
        // With an empty queue, the tap only repeats the script lookup and the delayed translation
        // reveal.
        if (ListU.isEmpty(words)) {
            fragment.lookupWord(item.getScript(), 11);
            Observable.timer(500L, TimeUnit.MILLISECONDS).compose(fragment.applyIoSchedulers()).subscribe((Action1<Long>) ignored -> {
                translationView.setVisibility(View.VISIBLE);
                translationView.setText(item.getTranslation());
            }, (Action1<Throwable>) CrashReporter::reportException);
        } else if (StringUtils.equals(wordTextView.getText(), (CharSequence) words.get(0))) {
            // The queue element must be a CharSequence for the cast; StringUtils.equals compares
            // content, so the button text must match the head word exactly, case included.
            wordTextView.setEnabled(false);
            wordTextView.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            // Removing the head makes the next word the expected one.
            words.remove(0);
            if (words.size() == 0) {
                RemoteActionMsg remoteActionMsg;
                // wrongFlag is set by any earlier mismatched tap and is not cleared here, so one
                // mistake costs the coins and turns the message to wrong.
                if (!fragment.wrongFlag) {
                    fragment.setProgress(0);
                    AddCoinView coinView = new AddCoinView(fragment.context, 9);
                    fragment.rlRoot.addView(coinView);
                    coinView.showCoinGain(20);
                    fragment.getLearningStatisticsOrNew().setGoldIncrement(20);
                    remoteActionMsg = new RemoteActionMsg();
                    remoteActionMsg.setType("omnipotentClass");
                    remoteActionMsg.setSubType("pageIndex");
                    remoteActionMsg.setAnswer("right");
                    remoteActionMsg.setCommand(((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(fragment.getActivity())).getProblemIndex() + "");
                    remoteActionMsg.setActionParam(fragment.command);
                    ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).showMessage(GsonU.string(remoteActionMsg));
                } else {
                    remoteActionMsg = new RemoteActionMsg();
                    remoteActionMsg.setType("omnipotentClass");
                    remoteActionMsg.setSubType("pageIndex");
                    remoteActionMsg.setAnswer("wrong");
                    remoteActionMsg.setCommand(((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(fragment.getActivity())).getProblemIndex() + "");
                    remoteActionMsg.setActionParam(fragment.command);
                    ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).showMessage(GsonU.string(remoteActionMsg));
                }
                // The final word is appended without a trailing space, and the finished sentence
                // becomes linked text whose taps call fragment.translateSentence.
                spelledParts[0] = spelledParts[0] + wordTextView.getText().toString();
                sentenceView.setLinkedText(spelledParts[0], fragment::translateSentence);
                fragment.lookupWord(item.getScript(), 11);
                // After 500 ms the translation and a grey record button appear, and finishRound is
                // called once the last word is placed.
                Observable.timer(500L, TimeUnit.MILLISECONDS).compose(fragment.applyIoSchedulers()).subscribe((Action1<Long>) ignored -> {
                    translationView.setVisibility(View.VISIBLE);
                    translationView.setText(item.getTranslation());
                    fragment.btnRecord.setText(fragment.getString(R.string.icon_read));
                    fragment.btnRecord.setImageView(R.drawable.icon_btn_record_grey);
                    fragment.btnRecord.setVisibility(View.VISIBLE);
                    fragment.finishRound();
                }, (Action1<Throwable>) CrashReporter::reportException);
                return;
            }
            spelledParts[0] = spelledParts[0] + wordTextView.getText().toString() + " ";
            sentenceView.setText(spelledParts[0] + "____");
        } else {
            // wrong word: shake it horizontally
            fragment.wrongFlag = true;
            AnimatorSet animatorSet = new AnimatorSet();
            // playSequentially runs the ten 200 ms translationX animators one after another, with
            // values within -20 to 20.
            animatorSet.playSequentially(new Animator[]{ObjectAnimator.ofFloat(wordTextView, "translationX", new float[]{0.0f, 20.0f}).setDuration(200), ObjectAnimator.ofFloat(wordTextView, "translationX", new float[]{20.0f, -20.0f}).setDuration(200), ObjectAnimator.ofFloat(wordTextView, "translationX", new float[]{-20.0f, 20.0f}).setDuration(200), ObjectAnimator.ofFloat(wordTextView, "translationX", new float[]{20.0f, -20.0f}).setDuration(200), ObjectAnimator.ofFloat(wordTextView, "translationX", new float[]{-20.0f, 0.0f}).setDuration(200), ObjectAnimator.ofFloat(wordTextView, "translationX", new float[]{0.0f, 20.0f}).setDuration(200), ObjectAnimator.ofFloat(wordTextView, "translationX", new float[]{20.0f, -20.0f}).setDuration(200), ObjectAnimator.ofFloat(wordTextView, "translationX", new float[]{-20.0f, 20.0f}).setDuration(200), ObjectAnimator.ofFloat(wordTextView, "translationX", new float[]{20.0f, -20.0f}).setDuration(200), ObjectAnimator.ofFloat(wordTextView, "translationX", new float[]{-20.0f, 0.0f}).setDuration(200)});
            // The shake lasts 10 × 200 = 2000 ms and starts and ends at translationX 0, so the
            // button returns to its place and stays enabled for another try.
            animatorSet.start();
        }
    }
}
