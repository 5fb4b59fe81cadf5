/*
 * Shows an offline multiple-choice question whose prompt is plain text. It builds one tappable
 * TextView per answer and colors the tapped one green or red with a matching sound. There is no
 * disabling, scoring or listener, so options stay tappable and each tap overwrites lastAnswer and
 * lastResult. Both values are kept across recreation through the saved-state bundle.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.utils.config.KeyMaps;

import app.ui.listener.VideoOfflineAnswerListType;
import app.di.component.AppComponent;

import java.lang.reflect.Type;
import java.util.List;

public class BVideoQuestionOfflineReadingFragment extends BaseCourseFragment {
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.ll_answer)
    public LinearLayout llAnswer;

    /**
     * Parsed from JSON in getArgs. List order decides each option's letter prefix.
     */
    public List<Answer> answers;
    public String lastAnswer = "";
    public boolean lastResult = false;
    /**
     * Plain prompt text taken directly from the arguments, not JSON.
     */
    public String questionInfo = "";

    /**
     * The answer argument must be JSON for a list of Answer objects, while info is stored as
     * given.
     */
    public static BVideoQuestionOfflineReadingFragment newInstance(String answer, String info) {
        BVideoQuestionOfflineReadingFragment videoQuestionFragment = new BVideoQuestionOfflineReadingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_question_answer", answer);
        bundle.putString("video_question_info", info);
        videoQuestionFragment.setArguments(bundle);
        return videoQuestionFragment;
    }

    @Override
    public void getArgs(Bundle args) {
        // This Type is the target type when parsing the answer JSON.
        Type listType = new VideoOfflineAnswerListType(this).getType();
        answers = GsonU.convert(args.getString("video_question_answer"), listType);
        questionInfo = args.getString("video_question_info");
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_video_question_item_offline;
    }

    @Override
    public void initView() {
        final int padding = getResources().getDimensionPixelSize(R.dimen.d5);
        llAnswer.removeAllViews();
        TextView[] texts = new TextView[answers.size()];
        for (int i = 0; i < texts.length; i++) {
            // Inflated without a parent, so layout params are set explicitly below.
            texts[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.frg_test_reading_question_item_textview, null);
            String str = answers.get(i).getAnswer();
            // This uses LETTER rather than LETTER_BIG, indexed by position, so the answer count
            // must not exceed its length.
            texts[i].setText(KeyMaps.VideoQuestion.LETTER[i] + str);
            texts[i].setTag(answers.get(i).getResult());
            texts[i].setPadding(0, padding, 0, padding);
            texts[i].setTextColor(getResources().getColor(R.color.black));
            texts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17));
            texts[i].setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Restores the color of the option whose text matches lastAnswer. Duplicate texts are
            // all recolored.
            if (StringUtils.isNotEmpty(lastAnswer) && StringUtils.equals(lastAnswer, str)) {
                if (lastResult) {
                    texts[i].setTextColor(context.getResources().getColor(R.color.correct_green));
                } else {
                    texts[i].setTextColor(context.getResources().getColor(R.color.incorrect_red));
                }
            }
            llAnswer.addView(texts[i]);
        }
        // An empty or null prompt shows the fixed fallback text.
        String question_str = StringUtils.isNotEmpty(questionInfo) ? questionInfo : "Please choose an answer";
        tvQuestion.setText(question_str);
        for (int i = 0; i < texts.length; i++) {
            final int pos = i;
            // Options are never disabled here, so repeated taps color more options. Earlier colors
            // stay, and only the last tap is saved.
            texts[i].setOnClickListener((view) -> {
                TextView textView = (TextView) view;
                lastAnswer = answers.get(pos).getAnswer();
                // Only a tag string equal to "1" is treated as correct.
                if (StringUtils.equals(textView.getTag().toString(), "1")) {
                    textView.setTextColor(context.getResources().getColor(R.color.correct_green));
                    lastResult = true;
                    playWordTestSound(true);
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.incorrect_red));
                    lastResult = false;
                    playWordTestSound(false);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved values are restored before super.onCreate. A missing key gives null, which
        // initView treats as no answer.
        if (null != savedInstanceState) {
            lastAnswer = savedInstanceState.getString("histroyanswer");
            lastResult = savedInstanceState.getBoolean("histroyresult");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("histroyanswer", lastAnswer);
        outState.putBoolean("histroyresult", lastResult);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onTapAction() {

    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // A fast, mostly vertical downward swipe is ignored
            if (e2.getY() - e1.getY() > 150.0F && Math.abs(velocityY) > 2000.0F && Math.abs(e1.getX() - e2.getX()) < 150.0F) {
                return;
            }
            super.onFlingAction(e1, e2, velocityX, velocityY);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {

    }
}
