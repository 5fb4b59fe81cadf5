/*
 * Runs a sentence-spelling exercise. The sentence arrives as a JSON list of words, the words are
 * shown shuffled as tappable TextViews, and the learner must pick them in sentence order. initView
 * parses the list, and defaultTextColor sets up the round: with more than two words it moves the
 * first word into the assembled text, then copies the remaining words into remainingWords, the
 * answer queue in sentence order. A tap, or a selectSentence command from the event bus, compares
 * the chosen word with the head of that queue. A match hides the word, slides it toward the
 * assembled text and appends it, while a mismatch shakes it. When the queue empties, the word list
 * is hidden and the finished view is shown.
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

import app.util.StringListTypeToken;
import app.ui.listener.SpellSentenceTypingRunnable;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import app.animation.ShakeXAnimation;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BLearningArticleActivitySpellSentenceFragment extends BaseWordActivityFragment {


    @BindView(R.id.ll_right_sentence)
    public LinearLayout llRightSentence;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.v_underline)
    public View vUnderline;
    @BindView(R.id.tv_split_sentence)
    public TextView tvSplitSentence;
    @BindView(R.id.sv_frg_sentence_right)
    public ScrollView svFrgSentenceRight;
    @BindView(R.id.v_frg_sentence_spell)
    public View vFrgSentenceSpell;


    /**
     * After setup this holds display order, not sentence order, because defaultTextColor may
     * remove the first word and then shuffles the list.
     */
    public List<String> sentenceWords;        //该句子拆开的单词
    public int itemWidth;
    /**
     * Measured height of tvSplitSentence, read again before each move. The vertical slide offset
     * is this height minus the word's own y.
     */
    public int splitHeight;
    /**
     * Text assembled so far. Each correct pick appends a space and the formatted word, while the
     * blank line is added only to the displayed copy.
     */
    public StringBuilder spelledText;

    //是否锁定答案
    public boolean answerLocked;

    public Handler handler = new Handler();

    /**
     * Posted to handler when a remote command carries an empty answer string, or carries only a
     * candidate index.
     */
    public Runnable showSplitTask = new SpellSentenceTypingRunnable(this);

    //该句子中剩余的，还未填充完整的单词集合
    public List<String> remainingWords;


    public static BLearningArticleActivitySpellSentenceFragment buildDiffBeans(String s) {
        BLearningArticleActivitySpellSentenceFragment fragment = new BLearningArticleActivitySpellSentenceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SENTENCE_INFO", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void defaultTextColor() {
        // If parsing gave no words, the method builds nothing and leaves spelledText and
        // remainingWords as they were.
        if (ListU.isEmpty(sentenceWords)) {
            return;
        }

        if (llRightSentence != null) {
            llRightSentence.removeAllViews();
        }
        int wordSize = sentenceWords.size();
        spelledText = new StringBuilder();
        // With more than two words the first is given away. For example, [I, like, apples] shows
        // the formatted "I" followed by the blank, and only like and apples are left to pick. With
        // one or two words the learner picks every word.
        if (wordSize > 2) {
            showSplitLayout();
            spelledText.append(TextFormatter.toDisplayText(sentenceWords.get(0)));
            tvSplitSentence.setText(spelledText + "_________");
            sentenceWords.remove(0);
        }
        //拷贝一份，用来在填充的时候比较是否填完整了
        if (remainingWords == null) {
            remainingWords = new ArrayList<>();
        } else {
            remainingWords.clear();
        }
        // The copy is taken before the shuffle, so remainingWords keeps sentence order while
        // sentenceWords is reordered for display.
        remainingWords.addAll(sentenceWords);
        Collections.shuffle(sentenceWords);

        fillRightSentences(sentenceWords, remainingWords);
    }


    @Subscribe
    public void excuteStudentCommand(RemoteActionMsg remoteActionMsg) {
        // Only the selectSentence command is handled; null messages and every other command are
        // ignored.
        if (remoteActionMsg == null || !StringUtils.equals(remoteActionMsg.getCommand(), "selectSentence")) {
            return;
        }
        Object parameter = remoteActionMsg.getParameter();  //选中的答案
        int selectedIndex = -1;
        String candidateIndex = remoteActionMsg.getCandidateIndex();     //候选项索引
        if (StringUtils.isNotEmpty(candidateIndex)) {
            // A candidate index that is not a number makes Integer.parseInt throw
            // NumberFormatException.
            selectedIndex = Integer.parseInt(candidateIndex);
        }
        if (llRightSentence == null) {
            return;
        }

        int childCount = llRightSentence.getChildCount();
        //左侧文本框的高度
        splitHeight = tvSplitSentence.getMeasuredHeight();
        // A quarter of the screen width, e.g. 1080 px gives 270 px, used as the leftward slide
        // distance.
        itemWidth = getResources().getDisplayMetrics().widthPixels / 4;

        if (parameter != null && parameter instanceof String) {
            // While answerLocked is set, text answers are ignored, but an index-only command still
            // posts showSplitTask.
            if (answerLocked) {
                return;
            }
            String candingate = (String) parameter;
            if (StringUtils.isNotEmpty(candingate)) {
                candingate = candingate.trim();
                // Every visible word whose text equals the answer is checked. A match with the
                // queue head consumes that one view and returns, so duplicate words are used one
                // at a time. A match that is not the head shakes the word and the loop goes on.
                for (int j = 0; j < childCount; j++) {
                    if(ListU.isEmpty(remainingWords)){
                        break;
                    }
                    TextView textView = (TextView) llRightSentence.getChildAt(j);
                    String s = textView.getText().toString().trim();
                    if (textView.getVisibility() != View.GONE && StringUtils.equals(s, candingate)) {
                        // Both sides are trimmed here, whereas the tap handler compares the
                        // untrimmed text.
                        if (StringUtils.equals(candingate, remainingWords.get(0).trim())) {
                            showSplitLayout();
                            textView.setEnabled(false);
                            textView.setVisibility(View.GONE);
                            ViewAnimations.translateOutXY(textView, -itemWidth, splitHeight - textView.getY());
                            spelledText.append(" " + TextFormatter.toDisplayText(remainingWords.get(0)));
                            remainingWords.remove(0);
                            // An empty queue means the sentence is complete: the full text is
                            // shown without the blank, and the word list is swapped for the
                            // finished view.
                            if(ListU.isEmpty(remainingWords)){
                                tvSplitSentence.setText(spelledText);
                                svFrgSentenceRight.setVisibility(View.GONE);
                                vFrgSentenceSpell.setVisibility(View.VISIBLE);
                            }else{
                                tvSplitSentence.setText(spelledText + "_________");
                            }
                            return;
                        } else {
                            new ShakeXAnimation().start(textView);
                        }
                    }
                }
            } else {
                // An answer that is present but empty is not matched against the words;
                // showSplitTask runs instead.
                if (handler != null) {
                    handler.post(showSplitTask);
                }
            }
        } else if (selectedIndex != -1) {
            if (handler != null) {
                handler.post(showSplitTask);
            }
        }
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            answers = bundle.getString("SENTENCE_INFO");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_spell_sentence;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        // answers should be a JSON array of strings, for example ["I","like","apples"], converted
        // with the StringListTypeToken type.
        sentenceWords = GsonU.convert(answers, new StringListTypeToken().getType());
        defaultTextColor();
    }

    @Override
    public void onTapAction() {

    }


    /**
     * 填充右侧的单词
     */
    private void fillRightSentences(List<String> sentenceWords, List<String> remainingWords) {
        int padding = getResources().getDimensionPixelSize(R.dimen.d5);
        if (llRightSentence != null) {
            llRightSentence.removeAllViews();
        }
        // A quarter of the screen width, recomputed here so that taps slide words correctly even
        // before any remote command has set it.
        itemWidth = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < sentenceWords.size(); i++) {
            final String strWord = sentenceWords.get(i);
            final TextView textView = new TextView(context);
            textView.setText(strWord);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_23));
            textView.setTextColor(getResources().getColor(R.color.black_222));
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.LEFT);
            // The lambda uses the list passed in, which is the remainingWords field when it is
            // called from defaultTextColor, so taps and remote commands consume the same queue.
            textView.setOnClickListener(v -> {
                splitHeight = tvSplitSentence.getMeasuredHeight();
                // An exact, untrimmed match with the next expected word is required. For example,
                // with queue [like, apples], tapping apples shakes and tapping like is accepted.
                if(StringUtils.equals(textView.getText().toString(),remainingWords.get(0))){
                    showSplitLayout();
                    textView.setEnabled(false);
                    textView.setVisibility(View.GONE);
                    ViewAnimations.translateOutXY(textView, -itemWidth, splitHeight - textView.getY());
                    spelledText.append(" " + TextFormatter.toDisplayText(remainingWords.get(0)));
                    remainingWords.remove(0);
                    if(ListU.isEmpty(remainingWords)){
                        tvSplitSentence.setText(spelledText);
                        svFrgSentenceRight.setVisibility(View.GONE);
                        vFrgSentenceSpell.setVisibility(View.VISIBLE);
                    }else{
                        tvSplitSentence.setText(spelledText + "_________");
                    }
                }else {
                    new ShakeXAnimation().start(textView);
                }
            });
            llRightSentence.addView(textView);
        }
    }


    /**
     * Only changes visibility, so calling it again after the first correct pick changes nothing.
     */
    public void showSplitLayout() {
        tvSplitSentence.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.GONE);
        vUnderline.setVisibility(View.GONE);
    }
}
