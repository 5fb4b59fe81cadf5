/*
 * Shows one multiple-choice reading question: lettered answer options, the question text, question
 * tags, and knowledge tags that stay hidden until defaultTextColor reveals them. newInstance puts
 * the option list and the question into the arguments as JSON strings. getArgs parses them into
 * fields that initView relies on. A tap grades the chosen option from the result held in its view
 * tag, colours it, plays a sound and reports through answerCallback. selectedAnswer and
 * answeredCorrectly survive recreation through onSaveInstanceState and onCreate, so initView can
 * recolour the earlier choice.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.QuestionsList;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.utils.config.KeyMaps;

import app.audio.BooleanCallback;
import app.di.component.AppComponent;
import app.ui.listener.OfflineReadingAnswerListType;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 英语测试题目中的选择题的展示
 */
public class BTestQuestionOfflineReadingFragment extends BaseCourseFragment {

    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.ll_answer)
    public LinearLayout llAnswer;
    @BindView(R.id.ll_tag)
    public LinearLayout llTag;
    @BindView(R.id.ll_knowledge)
    public LinearLayout llKnowledge;
    /**
     * 当前选择的答案
     */
    public String selectedAnswer = "";

    /**
     * 答案正确与否
     */
    public boolean answeredCorrectly = false;

    /**
     * 问题文本
     */
    public String questionText = "";

    public List<String> questionTags;
    public List<String> extraTags;
    /**
     * Set to the same text as selectedAnswer on each tap, but not saved with the instance state.
     */
    public String lastAnswer = "";

    /**
     * 答案选项
     */
    public List<Answer> answers;

    /**
     * 问题对象
     */
    public QuestionsList question;
    /**
     * 答案选择结果的回调
     */
    public BooleanCallback answerCallback;

    /**
     * The options string is passed through unchanged and must already be JSON, while the question
     * object is serialized here. Both keys must match the ones getArgs reads.
     */
    public static BTestQuestionOfflineReadingFragment newInstance(String answers, QuestionsList question) {
        BTestQuestionOfflineReadingFragment f = new BTestQuestionOfflineReadingFragment();
        Bundle arg = new Bundle();
        arg.putString("video_question_answer", answers);
        arg.putString("video_question_info",
                GsonU.string(question));
        f.setArguments(arg);
        return f;
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {

    }

    /**
     * 显示知识点
     */
    public void defaultTextColor() {

        // The null check covers calls made after the views are unbound.
        if (llKnowledge != null) {
            llKnowledge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getArgs(Bundle args) {

        // OfflineReadingAnswerListType supplies the generic type, so Gson builds a List of Answer.
        // args is read without a null check, and questionText is taken from the parsed question at
        // once.
        answers = GsonU.convert(args.getString
                ("video_question_answer"), new OfflineReadingAnswerListType(this).getType());


        question = GsonU.convert(args.getString
                ("video_question_info"), QuestionsList.class);
        questionText = question.getQuestion();


    }

    @Override
    public void initView() {

        int d5 = getResources().getDimensionPixelSize(R.dimen.d5);


        // Clearing llAnswer first lets initView run again without duplicating the options.
        llAnswer.removeAllViews();

        // Builds one option view per answer. LETTER_BIG needs an entry for every index, so it
        // bounds the option count. Each option's text is the letter at its index followed directly
        // by the answer text.
        TextView[] ivs = new TextView[answers.size()];

        for (int i = 0; i < ivs.length; i++) {
            // 设置每一个答案选项
            ivs[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.frg_test_reading_question_item_textview, null);
            String answer = answers.get(i).getAnswer();

            ivs[i].setText(KeyMaps.VideoQuestion.LETTER_BIG[i] + answer);
            // The tag holds the answer's result. The click handler treats a tag whose string form
            // is "1" as correct and anything else as wrong.
            ivs[i].setTag(answers.get(i).getResult());
            ivs[i].setPadding(0, d5, 0, d5);
            ivs[i].setTextColor(getResources().getColor(R.color.black));
            ivs[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17)); // 字体大小
            ivs[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // 恢复之前选择的状态
            if (StringUtils.isNotEmpty(selectedAnswer)) {
                // Matching is by answer text, so two options with equal text would both be
                // recoloured. The restore only recolours; the options stay enabled, unlike after a
                // live tap.
                if (StringUtils.equals(selectedAnswer, answer)) {

                    if (answeredCorrectly) {
                        ivs[i].setTextColor(context.getResources().getColor(R.color.correct_green));
                    } else {
                        ivs[i].setTextColor(context.getResources().getColor(R.color.incorrect_red));
                    }
                }
            }

            llAnswer.addView(ivs[i]);
        }

        // Falls back to the fixed prompt when the question has no text, since isNotEmpty treats
        // null as empty.
        String question_text = "Please choose an answer";

        if (StringUtils.isNotEmpty(questionText)) {
            question_text = questionText;
        }
        //  设置问题的文本描述
        tvQuestion.setText(question_text);

        for (int i = 0; i < ivs.length; i++) {
            // 设置选择按钮的事件实现
            AtomicReference<String> lastTapedIvAnswer = new AtomicReference<>("");

            // finalI gives the lambda an effectively final copy of the loop index.
            int finalI = i;
            // The first tap disables every option, so only that choice is recoloured and told.
            // The choice and its result are recorded for onSaveInstanceState before the sound
            // plays and the callback, if set, is told.
            ivs[i].setOnClickListener(v -> {
                for (TextView option : ivs) option.setEnabled(false);
                lastAnswer = answers.get(finalI).getAnswer();
                TextView iv = (TextView) v;
                selectedAnswer = answers.get(finalI).getAnswer();
                if (StringUtils.equals(iv.getTag().toString(), "1")) {
                    iv.setTextColor(context.getResources().getColor(R.color.correct_green));
                    answeredCorrectly = true;
                    playWordTestSound(true);
                    if (answerCallback != null) {
                        answerCallback.onToggle(true);
                    }
                } else {
                    iv.setTextColor(context.getResources().getColor(R.color.incorrect_red));
                    answeredCorrectly = false;
                    playWordTestSound(false);
                    if (answerCallback != null) {
                        answerCallback.onToggle(false);
                    }
                }

            });
        }


        // 关于标签

        questionTags = question.getQuestion_tag();
        // Tags are cleared and rebuilt only when the list has entries, so an empty or null list
        // leaves llTag as it was.
        if (ListU.notEmpty(questionTags)) {
            llTag.removeAllViews();
            TextView[] tvTags = new TextView[questionTags.size()];

            for (int i = 0; i < tvTags.length; i++) {
                tvTags[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.frg_test_reading_question_item_textview_test, null);

                tvTags[i].setText(questionTags.get(i));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvTags[i].setLayoutParams(layoutParams);
                llTag.addView(tvTags[i]);
            }
        }

        // 设置知识点
        if (ListU.notEmpty(question.getKnowledge_tag())) {
            // Each knowledge tag element is cast to CharSequence, so the list must hold strings at
            // runtime. The tags get a 10dp start margin and stay hidden until defaultTextColor
            // shows them. With no knowledge tags, llKnowledge keeps its layout's visibility.
            llKnowledge.removeAllViews();
            TextView[] tvTags = new TextView[question.getKnowledge_tag().size()];

            for (int i = 0; i < tvTags.length; i++) {
                tvTags[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.frg_test_reading_question_item_textview_test, null);
                tvTags[i].setText((CharSequence) question.getKnowledge_tag().get(i));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.d10));
                tvTags[i].setLayoutParams(layoutParams);
                llKnowledge.addView(tvTags[i]);
            }
            llKnowledge.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier choice is read before super.onCreate, under the same keys that
        // onSaveInstanceState writes. With no saved state, the fields keep their defaults of empty
        // text and false.
        if (savedInstanceState != null) {
            selectedAnswer = savedInstanceState.getString("histroyanswer");
            answeredCorrectly = savedInstanceState.getBoolean("histroyresult");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setView() {
        return R.layout.frg_video_question_item_offline_test;
    }

    public void loadData() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2,
                              float velocityX, float velocityY) {

        // Same rule as the subjective question fragment: a fast downward swipe (over 150 px down,
        // speed over 2000, under 150 px sideways) is consumed. Other flings go to the base class,
        // and exceptions are dropped.
        try {
            if (e2.getY() - e1.getY() > 150 &&
                    Math.abs(velocityY) > 2000 &&
                    Math.abs(e1.getX() - e2.getX()) < 150) {
            } else {
                super.onFlingAction(e1, e2, velocityX, velocityY);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only the chosen text and whether it was correct. The option views are rebuilt from
        // the arguments, and lastAnswer is not kept.
        outState.putString("histroyanswer", selectedAnswer);
        outState.putBoolean("histroyresult", answeredCorrectly);
        super.onSaveInstanceState(outState);
    }

    /**
     * 设置条目答案选择回发的监听实现
     *
     * @param answerCallback
     */
    public void setAnswerCallback(BooleanCallback answerCallback) {
        // The callback is optional, because the click handler checks it for null before calling
        // it.
        this.answerCallback = answerCallback;
    }
}
