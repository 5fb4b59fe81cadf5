/*
 * Shows a remotely driven question quiz. getArgs parses the "question" JSON into QuestionBean2
 * objects, and initView turns each one into a RemoteVideoQuestionFragment inside a ViewPager with
 * a circle indicator. Teacher commands arrive as RemoteActionMsg events through the Otto bus: a
 * control id picks tap-to-close or page scrolling, and a message without one may highlight an
 * answer on the current page. onResume and onPause post FlagHolderB play-state events, but a close
 * caused by a tap skips the inactive post.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.content.model.Answer2;
import app.content.model.QuestionBean2;
import app.di.component.AppComponent;
import app.event.FlagHolderB;
import app.ui.callback.RemoteLearningVideoQuestionTypeToken;
import app.ui.contract.RemoteCommandCallback;
import app.util.Logger;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.VideoQuestionAdapter;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.fragment.RemoteVideoQuestionFragment;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class RemoteLearningVideoQuestionActivity extends BaseCountDataActivity implements RemoteCommandCallback {

    @BindView(R.id.vp_learn_video_question)
    public ViewPager vpLearnVideoQuestion;
    @BindView(R.id.rl_learn_video_question)
    public RelativeLayout rlLearnVideoQuestion;
    @BindView(R.id.viewpagerindicator)
    public CirclePageIndicator viewpagerindicator;
    public List<Answer2> answers;
    public List<RemoteVideoQuestionFragment> fragments;
    public List<QuestionBean2> questions = null;
    public VideoQuestionAdapter adapter;
    public boolean finishedByTap;

    /**
     * Otto calls this for each posted RemoteActionMsg while this object is registered on the bus.
     * A non-empty control id goes only to the matching handler, and an unknown id is ignored; only
     * messages with an empty control id reach handleTextAnswerCommand.
     */
    @Subscribe
    public void executeCommandFromTeacher(RemoteActionMsg action) {
        Logger.logInfo(RemoteLearningVideoQuestionActivity.class.getCanonicalName() + "---------------" + "收到消息了" + "----------------");
        if (action == null) {
            return;
        }
        if (StringUtils.isNotEmpty(action.getControlId())) {
            String code = action.getControlId();
            switch (code) {
                case "QuestionBkMask":
                    handleTapCommand(action);
                    break;
                case "QuestionScrollView":
                    handleScrollCommand(action);
                    break;
            }
            return;
        }
        handleTextAnswerCommand(action);
    }

    /**
     * The fragment is taken from the adapter at the pager's current position, so the highlight
     * lands on the question now on screen. adapter stays null when no questions were loaded, and
     * then the command is dropped.
     */
    private void handleTextAnswerCommand(final RemoteActionMsg action) {
        if (StringUtils.equals(action.getCommand(), "selectTextAnswer")) {
            if (adapter != null) {
                RemoteVideoQuestionFragment fragment = adapter.getItem(vpLearnVideoQuestion.getCurrentItem());
                fragment.highlightAnswer(action.getParameter());
            }
        }
    }

    private void handleScrollCommand(RemoteActionMsg action) {
        if (StringUtils.equals("gotoScrollPage", action.getCommand())) {
            Object parameter = action.getParameter();
            // Only an Integer parameter moves the pager. For example, with 3 questions, 2 moves to
            // the last page and 3 is ignored.
            if (parameter != null && parameter instanceof Integer) {
                int index = (int) parameter;
                if (adapter != null && index < adapter.getCount()) {
                    vpLearnVideoQuestion.setCurrentItem(index);
                }
            }
        }
    }

    private void handleTapCommand(RemoteActionMsg action) {
        if (StringUtils.equals("tap", action.getCommand())) {
            // The flag is set before finish() so that the onPause that follows does not post an
            // inactive play state.
            finishedByTap = true;
            finish();
        }
    }

    /**
     * Wraps the flag in a FlagHolderB and posts it on the shared Otto bus; resume posts true and
     * pause posts false.
     */
    private void postPlayState(boolean isActive) {
        FlagHolderB flagHolderB = new FlagHolderB();
        flagHolderB.setActive(isActive);
        OttoManager.getInstance().post(flagHolderB);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.vp_video_question;
    }


    @Override
    public void initView() {
        fragments = new ArrayList<>();
        ViewGroup.LayoutParams layoutParams = rlLearnVideoQuestion.getLayoutParams();
        // The container width takes the screen-height value, and the pager takes 19/20 of it.
        // Integer division runs first, so a height of 1080 gives 1080 / 20 * 19 = 1026.
        layoutParams.width = StudentApplication.getScreenHeight();
        rlLearnVideoQuestion.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams vpLayoutParams = vpLearnVideoQuestion.getLayoutParams();
        vpLayoutParams.width = StudentApplication.getScreenHeight() / 20 * 19;
        vpLearnVideoQuestion.setLayoutParams(vpLayoutParams);
        // With no questions, no adapter is made, so adapter stays null and the command handlers
        // that check it do nothing.
        if (ListU.isEmpty(questions)) {
            return;
        }
        for (QuestionBean2 bean : questions) {
            // A new list is built for each question, so after the loop the field holds only the
            // last question's answers. Correct answers come first with result "1", then the wrong
            // ones with "0".
            answers = new ArrayList<>();
            List<String> right = bean.getRight();
            List<String> wrong = bean.getWrong();
            for (int i = 0; i < right.size(); i++) {
                Answer2 answer = new Answer2();
                answer.setAnswer(right.get(i));
                answer.setResult("1");
                answers.add(answer);
            }
            for (int j = 0; j < wrong.size(); j++) {
                Answer2 answer = new Answer2();
                answer.setAnswer(wrong.get(j));
                answer.setResult("0");
                answers.add(answer);
            }
            // The answer list goes to the fragment as a JSON string made by GsonU, along with the
            // question text.
            RemoteVideoQuestionFragment f = RemoteVideoQuestionFragment.newInstance(GsonU.string(answers), bean.getQuestion());
            fragments.add(f);
        }
        adapter = new VideoQuestionAdapter(getSupportFragmentManager(), fragments);
        vpLearnVideoQuestion.setAdapter(adapter);
        viewpagerindicator.setViewPager(vpLearnVideoQuestion);
    }

    @Override
    public void setListener() {
    }


    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The type token supplies the generic List type for Gson. initView reads questions, so it
        // builds no pages unless this has run first.
        questions = GsonU.convert(bundle.getString("question"), new RemoteLearningVideoQuestionTypeToken(this).getType());
    }

    @Override
    public void onRemoteCommand(RemoteActionMsg actionMsg) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the student cannot leave the quiz; only a
        // teacher tap closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        postPlayState(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a tap-driven close, no false play state is posted.
        if (!finishedByTap) {
            postPlayState(false);
        }
    }
}
