/*
 * Runs a sentence-ordering exercise: the sentence's words appear shuffled as tappable text views,
 * and the learner must pick them in sentence order to rebuild the line above. defaultTextColor
 * stores the expected order in remainingWords before shuffling the display list, buildWordViews
 * wires each view's tap, and executeStudentCommand applies the same check to words sent in remote
 * "selectSentence" commands. Each correct pick removes the head of remainingWords and extends
 * answeredText. When the list empties, the full sentence is shown and the completion callback
 * fires. The static accessors expose the lock flag, handler and runnable to code that holds only a
 * fragment reference.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RemoteActionMsg;
import com.squareup.otto.Subscribe;

import app.ui.listener.SpellSentenceListType;
import app.ui.listener.BLearningSpellTypingTask;
import app.util.CourseHelper;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import app.animation.ShakeXAnimation;
import app.audio.CompleteCallback;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 句子填空
 */
public class BLearningPicDialogActivitySpellFragment extends BaseWordActivityFragment {
    @BindView(R.id.ll_right_sentence)
    public LinearLayout llRightSentence;
    @BindView(R.id.ll_left_sentence)
    public LinearLayout llLeftSentence;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.v_underline)
    public View vUnderline;
    @BindView(R.id.tv_split_sentence)
    public TextView tvSplitSentence;
    @BindView(R.id.v_frg_sentence_spell)
    public View vFrgSentenceSpell;
    @BindView(R.id.sv_frg_sentence_right)
    public ScrollView svFrgSentenceRight;

    /**
     * Set in buildWordViews to a quarter of the screen width in pixels, and used as the leftward
     * slide of a chosen word; a 1080 px wide screen gives 270.
     */
    public int slideDistance;
    /**
     * Display list: defaultTextColor removes its pre-filled first word (for sentences longer than
     * two words) and then shuffles it in place.
     */
    public List<String> words;
    /**
     * Words still to be picked, in sentence order; index 0 is the only answer accepted next.
     */
    public List<String> remainingWords;
    /**
     * While true, remote "selectSentence" word answers are ignored; taps on the word views do not
     * check this flag.
     */
    public boolean answerLocked;
    public boolean splitWords;
    /**
     * Measured on each tap and reused by the remote path as the vertical target of the slide
     * animation; it stays 0 until the first tap.
     */
    public int splitSentenceHeight;
    public CompleteCallback completeListener;
    /**
     * Starts as the pre-filled first word or empty, and gets a space plus each formatted correct
     * word.
     */
    public StringBuilder answeredText;//已回答的词
    /**
     * The no-argument Handler posts to the looper of the thread that creates the fragment.
     */
    public Handler handler = new Handler();
    public Runnable showSplitRunnable = new BLearningSpellTypingTask(this);

    public static boolean isAnswerLocked(BLearningPicDialogActivitySpellFragment fragment) {
        return fragment.answerLocked;
    }

    /**
     * Returns the value it stores, so a caller can set and test the lock in one expression.
     */
    public static boolean setAnswerLocked(BLearningPicDialogActivitySpellFragment fragment, boolean answerLocked) {
        fragment.answerLocked = answerLocked;
        return answerLocked;
    }

    public static void showSplitSentence(BLearningPicDialogActivitySpellFragment fragment) {
        fragment.updateSplitView();
    }

    public static Handler getHandler(BLearningPicDialogActivitySpellFragment fragment) {
        return fragment.handler;
    }

    public static Runnable getShowSplitRunnable(BLearningPicDialogActivitySpellFragment fragment) {
        return fragment.showSplitRunnable;
    }

    /**
     * 展示拆分内容
     */
    private void updateSplitView() {
        // Swaps the hint and underline for the sentence line; it only sets visibility, so repeated
        // calls change nothing further.
        tvSplitSentence.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.GONE);
        vUnderline.setVisibility(View.GONE);
    }

    /**
     * Builds one tap target per entry of words, in its shuffled order; remainingWords and
     * answeredText must already be set, which defaultTextColor does first.
     */
    private void buildWordViews() {
        int margin = getResources().getDimensionPixelSize(R.dimen.d5);
        if (null != llRightSentence) {
            llRightSentence.removeAllViews();
        }
        slideDistance = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            final TextView answer = new TextView(context);
            answer.setText(word);
            answer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_20));
            answer.setTextColor(getResources().getColor(R.color.black_222));
            answer.setPadding(margin, margin * 2, margin, margin * 4);
            answer.setGravity(Gravity.LEFT);
            // A tap is correct only when the view's text equals remainingWords.get(0) exactly,
            // without the trimming the remote path applies.
            answer.setOnClickListener(view -> {
                splitSentenceHeight = tvSplitSentence.getMeasuredHeight();
                if (StringUtils.equals(answer.getText(), remainingWords.get(0))) {
                    updateSplitView();
                    // Disabling and hiding the view before the slide keeps it from being picked a
                    // second time.
                    answer.setEnabled(false);
                    answer.setVisibility(View.GONE);
                    ViewAnimations.translateOutXY(answer, -slideDistance, splitSentenceHeight - answer.getY());
                    answeredText.append(" " + TextFormatter.formatWord(remainingWords.get(0)));
                    remainingWords.remove(0);
                    // Last word placed: the whole sentence replaces the blank, the word list is
                    // hidden and the result view shown before completeListener runs.
                    if (ListU.isEmpty(remainingWords)) {
                        tvSplitSentence.setText(answeredText);
                        svFrgSentenceRight.setVisibility(View.GONE);
                        vFrgSentenceSpell.setVisibility(View.VISIBLE);
                        if (null != completeListener) {
                            completeListener.onComplete();
                        }
                    } else {
                        tvSplitSentence.setText(answeredText + "_________");
                    }
                } else {
                    // A wrong word shakes and leaves remainingWords unchanged.
                    new ShakeXAnimation().start(answer);
                }
            });
            llRightSentence.addView(answer);
        }
    }

    /**
     * Sets up a round from words. Example with ["I","like","apples"]: the length 3 is above 2, so
     * the formatted "I" is shown as "I_________" and removed from words, remainingWords becomes
     * ["like","apples"], and words is shuffled; tapping "like" then "apples" completes the
     * sentence. With two words or fewer nothing is pre-filled and answeredText starts empty.
     */
    public void defaultTextColor() {
        if (ListU.isEmpty(words)) return;
        if (null != llRightSentence) {
            llRightSentence.removeAllViews();
        }
        if (null == words) return;
        int length = words.size();
        answeredText = new StringBuilder();
        if (length > 2) {
            updateSplitView();
            answeredText.append(TextFormatter.formatWord(words.get(0).trim()));
            tvSplitSentence.setText(answeredText + "_________");
            words.remove(0);
        }
        // The copy is taken before the shuffle so remainingWords keeps sentence order; swapping
        // these steps would make the expected order random.
        if (null == remainingWords) {
            remainingWords = new ArrayList<>();
            remainingWords.addAll(words);
        } else {
            remainingWords.clear();
            remainingWords.addAll(words);
        }
        Collections.shuffle(words);
        buildWordViews();
    }

    /**
     * Otto delivers RemoteActionMsg events here. They are ignored while the page is not visible,
     * and only the "selectSentence" command is handled.
     */
    @Subscribe
    public void executeStudentCommand(RemoteActionMsg msg) {
        if (null == msg || !visibleToUser) {
            return;
        }
        String command = msg.getCommand();
        switch (command) {
            case "selectSentence":
                Object parameter = msg.getParameter();
                String candidateIndex = msg.getCandidateIndex();

                // When candidateIndex is present it must be integer text, because parseInt throws
                // otherwise; -1 marks it as absent.
                int index = -1;
                if (StringUtils.isNotEmpty(candidateIndex)) {
                    index = Integer.parseInt(candidateIndex);
                }
                if (null == llRightSentence) {
                    return;
                }
                int childCount = llRightSentence.getChildCount();
                // A String parameter is a word answer. A non-empty one is matched against the
                // visible word views, while an empty one only posts showSplitRunnable.
                if (null != parameter && (parameter instanceof String)) {
                    if (answerLocked) return;
                    final String answered = (String) parameter;
                    if (StringUtils.isNotEmpty(answered)) {
                        String trim = answered.trim();
                        for (int j = 0; j < childCount; j++) {
                            if (ListU.isEmpty(remainingWords)) {
                                break;
                            }
                            TextView textView = (TextView) llRightSentence.getChildAt(j);
                            // Matching ignores surrounding spaces and hidden views. A match that
                            // is not the next expected word shakes and the scan goes on, so every
                            // visible copy of a wrong word shakes.
                            if (textView.getVisibility() != View.GONE && StringUtils.equals(trim, textView.getText().toString().trim())) {
                                if (StringUtils.equals(trim, remainingWords.get(0).trim())) {
                                    updateSplitView();
                                    textView.setEnabled(false);
                                    textView.setVisibility(View.GONE);
                                    ViewAnimations.translateOutXY(textView, -slideDistance, splitSentenceHeight - textView.getY());
                                    answeredText.append(" ").append(TextFormatter.formatWord(remainingWords.get(0)));
                                    remainingWords.remove(0);
                                    if (ListU.isEmpty(remainingWords)) {
                                        tvSplitSentence.setText(answeredText);
                                        svFrgSentenceRight.setVisibility(View.GONE);
                                        vFrgSentenceSpell.setVisibility(View.VISIBLE);
                                        if (null != completeListener) {
                                            completeListener.onComplete();
                                        }
                                    } else {
                                        tvSplitSentence.setText(String.format("%s%s", answeredText, "_________"));
                                    }
                                    // Stops after one accepted word, so a word that appears twice
                                    // in the list is consumed only once per message.
                                    break;
                                } else {
                                    new ShakeXAnimation().start(textView);
                                }
                            }
                        }
                    } else {
                        if (null != handler) {
                            handler.post(showSplitRunnable);
                        }
                    }
                } else {
                    // A null or non-String parameter posts showSplitRunnable only when a candidate
                    // index came with the message.
                    if (index != -1) {
                        if (null != handler) {
                            handler.post(showSplitRunnable);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_spell_sentence;
    }

    @Override
    public void onTapAction() {

    }

    @Override
    public void getArgs(Bundle args) {
        // Reads the sentence into the inherited answers field and the flag that chooses how
        // initView parses it; the keys match those written by newInstance.
        if (null == args) return;
        answers = args.getString("SENTENCE_INFO");
        splitWords = args.getBoolean("SPLIT_WORDS");

    }

    @Override
    public void initView() {
        // With splitWords the sentence info is parsed as JSON straight into the word list;
        // otherwise CourseHelper cuts the script into segments. defaultTextColor then starts the
        // round.
        if (splitWords) {
            words = GsonU.convert(answers, new SpellSentenceListType(this).getType());
        } else {
            words = CourseHelper.getScriptSegments(answers);
        }
        defaultTextColor();
    }

    public static BLearningPicDialogActivitySpellFragment newInstance(String args, boolean splitWords) {
        BLearningPicDialogActivitySpellFragment fragment = new BLearningPicDialogActivitySpellFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SENTENCE_INFO", args);
        bundle.putBoolean("SPLIT_WORDS", splitWords);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    /**
     * Must be set before the last word is accepted, because onComplete is called at that moment.
     */
    public void setCompleteListener(CompleteCallback completeListener) {
        this.completeListener = completeListener;
    }

}
