/*
 * Shows one multiple-choice question inside a remote class. The answers arrive as JSON and are
 * parsed in getArgs, and initView builds one lettered TextView per answer, each tagged with that
 * answer's result. Clicking an option records its text, sends it to the host activity as a
 * RemoteActionMsg, and colours the option green when its tag is "1" or red otherwise. The chosen
 * text and its result survive recreation through saved state, so initView can recolour the option.
 * highlightAnswer lets another caller shake and colour the option that matches a given answer
 * text.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.utils.config.KeyMaps;

import app.ui.contract.RemoteCommandCallback;
import app.ui.listener.RemoteVideoQuestionTypeToken;
import app.util.Logger;
import app.animation.ShakeXAnimation;
import app.content.model.Answer2;
import app.di.component.AppComponent;

import java.util.List;

/**
 * 远程课堂视频问题Fragment
 */

public class RemoteVideoQuestionFragment extends BaseCourseFragment {
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.ll_answer)
    public LinearLayout llAnswer;
    /**
     * Parsed in getArgs; initView needs it to be non-null.
     */
    public List<Answer2> answers;
    /**
     * Text of the last clicked option, without its letter prefix. It is empty until a click or a
     * restore.
     */
    public String answer = "";
    public String questionInfo = "";
    /**
     * Set in onAttach from the host activity; sendAnswerMessage needs it before any click.
     */
    public RemoteCommandCallback actionListener;
    /**
     * Whether the last clicked option's tag was "1".
     */
    public boolean correct = false;

    /**
     * 发送答案
     */
    private void sendAnswerMessage() {
        // Wraps the chosen text in a message with fixed type, subtype and command strings. The
        // page index and index come from static calls on RemoteCourseActivity at send time.
        RemoteActionMsg msg = new RemoteActionMsg();
        msg.setType("answer");
        msg.setSubType("selectAnswer");
        msg.setCommand("selectTextAnswer");
        msg.setParameter(answer);
        msg.setPageIndex(RemoteCourseActivity.loadDayLimit());
        msg.setIndex(RemoteCourseActivity.trackAbortCourse());
        actionListener.onRemoteCommand(msg);
    }

    public static RemoteVideoQuestionFragment newInstance(String answers, String questionInfo) {
        RemoteVideoQuestionFragment fragment = new RemoteVideoQuestionFragment();
        Bundle args = new Bundle();
        args.putString("video_question_answer", answers);
        args.putString("video_question_info", questionInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle args) {
        // The answers argument must be JSON for a list of Answer2, which is read through the type
        // token. The question info is kept as plain text.
        answers = GsonU.convert(args.getString("video_question_answer"), new RemoteVideoQuestionTypeToken(this).getType());
        questionInfo = args.getString("video_question_info");
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_video_question_item;
    }

    @Override
    public void initView() {
        int padding = getResources().getDimensionPixelSize(R.dimen.d5);
        llAnswer.removeAllViews();
        // One view is created per answer. KeyMaps.LETTER is indexed by position, so there can be
        // no more answers than letters.
        final int count = answers.size();
        TextView[] answerViews = new TextView[count];
        for (int i = 0; i < count; i++) {
            answerViews[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.frg_test_reading_question_item_textview, null);
            String item = KeyMaps.LETTER[i];
            String answers_item = answers.get(i).getAnswer();
            answerViews[i].setText(item + answers_item);
            // The tag carries the answer's result; both the click handler and highlightAnswer
            // treat the string "1" as correct.
            answerViews[i].setTag(answers.get(i).getResult());
            answerViews[i].setPadding(0, padding, 0, padding);
            answerViews[i].setTextColor(getResources().getColor(R.color.black_222));
            answerViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19));
            answerViews[i].setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Restored-state recolouring compares the saved text with the raw answer text, without
            // the letter. For example, a saved "cat" colours every option whose answer is "cat",
            // using the saved correct flag.
            if (StringUtils.isNotEmpty(answer) && StringUtils.equals(answer, answers_item)) {
                if (correct)
                    answerViews[i].setTextColor(context.getResources().getColor(R.color.correct_green));
                else
                    answerViews[i].setTextColor(context.getResources().getColor(R.color.incorrect_red));
            }
            llAnswer.addView(answerViews[i]);
        }
        tvQuestion.setText(StringUtils.isNotEmpty(questionInfo) ? questionInfo : "Please choose an answer");
        for (int i = 0; i < count; i++) {
            final int index = i;
            // answer is updated before sendAnswerMessage so that the message carries the new
            // choice. Only the clicked view is recoloured; earlier clicked options keep their
            // colours.
            answerViews[i].setOnClickListener(view -> {
                TextView t = (TextView) view;
                answer = answers.get(index).getAnswer();
                sendAnswerMessage();
                if (StringUtils.equals(t.getTag().toString(), "1")) {
                    t.setTextColor(context.getResources().getColor(R.color.correct_green));
                    correct = true;
                } else {
                    t.setTextColor(context.getResources().getColor(R.color.incorrect_red));
                    correct = false;
                }
            });
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host activity does not implement
        // RemoteCommandCallback.
        actionListener = (RemoteCommandCallback) activity;
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the last choice and its result, so the next initView recolours the matching
        // option.
        if (savedInstanceState != null) {
            answer = savedInstanceState.getString("histroyanswer");
            correct = savedInstanceState.getBoolean("histroyresult");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("histroyanswer", answer);
        outState.putBoolean("histroyresult", correct);
        super.onSaveInstanceState(outState);
    }

    /**
     * Only a non-null String has an effect, and only after the view is bound. Each option's
     * trimmed text must equal its own letter followed by the given answer, for example
     * KeyMaps.LETTER[2] + "dog" for the third option. The answer and correct fields stay unchanged
     * and no message is sent.
     */
    public void highlightAnswer(Object answer) {
        if (answer != null && answer instanceof String && llAnswer != null) {
            Logger.logInfo(answer);
            for (int i = 0, len = llAnswer.getChildCount(); i < len; i++) {
                TextView item = (TextView) llAnswer.getChildAt(i);
                String answerStr = item.getText().toString().trim();
                if (StringUtils.equals(answerStr, KeyMaps.LETTER[i] + answer)) {
                    new ShakeXAnimation().start(item);
                    if (StringUtils.equals(item.getTag().toString(), "1")) {
                        item.setTextColor(context.getResources().getColor(R.color.correct_green));
                    } else {
                        item.setTextColor(context.getResources().getColor(R.color.incorrect_red));
                    }
                }
            }
        }
    }
}
