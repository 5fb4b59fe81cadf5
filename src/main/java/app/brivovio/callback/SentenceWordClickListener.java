/*
 * Drives a word-ordering exercise: each click on a word view compares it with the next expected
 * word, then either accepts it or shakes it. remainingWords and sentenceProgress are changed in
 * place, so every listener holding the same instances sees the progress, and words must be matched
 * in list order. An accepted word hides its view, adds a placeholder TextView to llSplit and
 * extends the shown sentence. The last accepted word sends a right or wrong answer to the
 * activity, shows the full annotated sentence, removes the placeholders and notifies the fragment.
 * A wrong click marks the sentence as failed.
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
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailSentenceListOnlineOneBrivoVioFragment;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.event.RewardEvent;
import app.app.event.WordMatchedEvent;
import app.log.CrashReporter;
import app.util.TextFormatter;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SentenceWordClickListener implements View.OnClickListener {

    public final DetailSentenceListOnlineOneBrivoVioFragment fragment;
    /**
     * Expected words in order: index 0 is the next correct word, and it is removed on each match.
     */
    public final List remainingWords;
    public final TextView wordView;
    /**
     * Tag names indexed like answerTexts. wordIndex picks this listener's entry, and the whole
     * list drives placeholder removal at the end.
     */
    public final List tagNames;
    public final int wordIndex;
    public final List answerTexts;
    public final int padding;
    /**
     * A one-element holder for the sentence built so far; each accepted raw word is concatenated
     * onto element 0.
     */
    public final String[] sentenceProgress;

    public SentenceWordClickListener(DetailSentenceListOnlineOneBrivoVioFragment fragment, List remainingWords, TextView wordView, List tagNames, int wordIndex, List answerTexts, int padding, String[] sentenceProgress) {
        this.fragment = fragment;
        this.remainingWords = remainingWords;
        this.wordView = wordView;
        this.tagNames = tagNames;
        this.wordIndex = wordIndex;
        this.answerTexts = answerTexts;
        this.padding = padding;
        this.sentenceProgress = sentenceProgress;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        // A click after the list is empty only schedules notifyFinished again after a 100 ms
        // timer, with errors sent to CrashReporter.
        if (ListU.isEmpty(remainingWords)) {//所有的单词都添加完毕以后
            Observable.timer(100L, TimeUnit.MILLISECONDS)
                    .compose(fragment.applyIoSchedulers())
                    .subscribe(l -> {
                        fragment.notifyFinished();
                    }, CrashReporter::reportException);

        } else if (StringUtils.equals(wordView.getText(), TextFormatter.format((String) remainingWords.get(0)))) {
            // Reached when the view text equals the TextFormatter form of the next word, so the
            // raw list entry is never compared directly.
            wordView.setEnabled(false);
            wordView.setVisibility(View.GONE);
            fragment.tvLine.setVisibility(View.GONE);
            // The raw word is saved before removal because sentenceProgress is built from raw
            // words and formatted only for display.
            String remainingWord = (String) remainingWords.get(0);
            remainingWords.remove(0);  //删除该Word
            // The placeholder is invisible but still takes layout space in llSplit. Its tag,
            // "temp" plus this word's tag name, lets the final branch find and remove it.
            TextView textView = new TextView(fragment.context);
            textView.setTag("temp" + tagNames.get(wordIndex));
            textView.setText((CharSequence) answerTexts.get(wordIndex));
            textView.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.context.getResources().getDimension(R.dimen.text_size_23));
            textView.setPadding(padding, padding, padding, 0);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            fragment.llSplit.addView(textView);
            OttoManager.getInstance().post(new WordMatchedEvent());
            if (remainingWords.size() == 0) {//所有的单词都添加完毕以后
                String answer;
                // The wrong-click branch below sets this flag, so one mistake on any word of the
                // sentence decides both the reward and the answer string.
                if (!fragment.sentenceChecked) {
                    //没有选错过才有奖励
                    OttoManager.getInstance().post(new RewardEvent(30,9));
                    answer = "right";
                } else {
                    answer = "wrong";
                }
                RemoteActionMsg remoteActionMsg = new RemoteActionMsg();
                remoteActionMsg.setType("omnipotentClass");
                remoteActionMsg.setSubType("pageIndex");
                remoteActionMsg.setAnswer(answer);
                // The command is the activity's problem index as text, for example 4 becomes "4".
                // requireNonNull throws if the fragment is detached, and the next line repeats the
                // same cast.
                remoteActionMsg.setCommand((((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(fragment.getActivity())).getProblemIndex()) + "");
                remoteActionMsg.setActionParam(fragment.trainPageSentence);
                // The message is serialized with GsonU and passed to the activity's showMessage.
                String send = GsonU.string(remoteActionMsg);
                (((BaseCountDataBrivoVioDataActivity) fragment.getActivity())).showMessage(send);
                // The last word is appended only after the message is built, so the message
                // carries trainPageSentence, not the built text. The full sentence is then shown
                // annotated with splitTexts, with a callback that hands a string to loadAudio.
                sentenceProgress[0] += remainingWord;
                fragment.tvCurrentSentence.setVisibility(View.VISIBLE);
                fragment.tvCurrentSentence.showAnnotatedText(sentenceProgress[0], fragment.splitTexts, s -> fragment.loadAudio(s));
                // Removes the placeholder for every tag name, including those added by other
                // listeners for the same sentence.
                for (int i = 0; i < tagNames.size(); i++) {
                    View viewWithTag = fragment.llSplit.findViewWithTag("temp" + tagNames.get(i));
                    fragment.llSplit.removeView(viewWithTag);
                }
                // The same delayed finish as the empty-list path, so notifyFinished runs 100 ms
                // after the last match.
                Observable.timer(100L, TimeUnit.MILLISECONDS).compose(fragment.applyIoSchedulers()).subscribe(l -> {
                    fragment.notifyFinished();
                }, CrashReporter::reportException);
            } else {
                sentenceProgress[0] += remainingWord;
                fragment.tvCurrentSentence.setVisibility(View.VISIBLE);
                fragment.tvCurrentSentence.setText(TextFormatter.format(sentenceProgress[0]) + "____");
            }
        } else {
            // Marks the whole sentence as failed for the final answer. This view stays enabled, so
            // the same word can be clicked again.
            fragment.sentenceChecked = true;
            // Ten 200 ms steps swing the view between 20 and -20 units of translationX, 2000 ms in
            // all, and end back at 0.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(ObjectAnimator.ofFloat(wordView, "translationX", 0, 20).setDuration(200),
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
