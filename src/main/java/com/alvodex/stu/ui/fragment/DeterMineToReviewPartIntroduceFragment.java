/*
 * Shows the introduction question of a review part: a header logo and title suffix chosen by
 * question type, the question text, and a shuffled list of answer options. initView creates the
 * answer list and marks the view ready before calling onPageVisible. onPageVisible fills the
 * header and the question, then posts the unanswered update and the record status. Tapping an
 * option records it in the hosting review activity, and 300 ms later the answered update and a
 * refresh event are posted.
 */
package com.alvodex.stu.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CourseDeterMineToReviewAnswerAdapter;
import com.alvodex.stu.model.DeterMineToReviewAnswer;
import com.alvodex.stu.model.DeterMineToReviewAssessmentDetails;
import com.alvodex.stu.model.DeterMineToReviewQuestionDetails;
import com.alvodex.stu.ui.activity.CourseDeterMineToReviewActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.speech.ErrorView;
import app.di.component.AppComponent;
import app.log.CrashReporter;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeterMineToReviewPartIntroduceFragment extends BaseCourseFragment implements ErrorView {
  @BindView(R.id.iv_determine_part_logo) public SimpleDraweeView ivDeterMinePartLogo;
  @BindView(R.id.tv_determine_question) public TextView tvDeterMineQuestion;
  @BindView(R.id.rv_determine_answer) public RecyclerView rvDeterMineAnswer;

  //问题类型
  public String questionType;
  //题目数据
  public DeterMineToReviewAssessmentDetails assessmentDetails;
  //答案适配器
  public CourseDeterMineToReviewAnswerAdapter answerAdapter;

  /**
   * Set only at the end of initView, so onPageVisible renders only after setupAnswerList has run.
   */
  public boolean isViewReady;

  public DeterMineToReviewPartIntroduceFragment() {
    // Required empty public constructor
  }


  /**
   * Type and details are stored under model_type and model_question, the keys getArgs reads back.
   */
  public static DeterMineToReviewPartIntroduceFragment newInstance(String questionType, DeterMineToReviewAssessmentDetails question) {
    DeterMineToReviewPartIntroduceFragment fragment = new DeterMineToReviewPartIntroduceFragment();
    Bundle args = new Bundle();
    args.putString("model_type", questionType);
    args.putSerializable("model_question", question);
    fragment.setArguments(args);
    return fragment;
  }


  //渲染问题界面
  private void populateQuestion() {
    if (!isActivityAlive()) {
      return;
    }
    CourseDeterMineToReviewActivity activity = (CourseDeterMineToReviewActivity) getActivity();
    // With no details or an empty question list, the question text and options are left as they
    // were.
    if (assessmentDetails == null || !ListU.notEmpty(assessmentDetails.getQuestionList())) {
      return;
    }
    // Only the first question is shown.
    DeterMineToReviewQuestionDetails details = assessmentDetails.getQuestionList().get(0);
    tvDeterMineQuestion.setText(details.getQuestionText());
    tvDeterMineQuestion.setMovementMethod(ScrollingMovementMethod.getInstance());
    String questionId = details.getQuestionId();
    DeterMineToReviewAnswer savedAnswer = activity.getAnswer(questionId);
    List<DeterMineToReviewAnswer> answerList = new ArrayList<>();
    answerList.clear();
    List<String> rightAnswerList = details.getRightList();
    if (ListU.notEmpty(rightAnswerList)) {
      for (String answer : rightAnswerList) {
        // An option is marked true only when its text equals the answer the activity stored for
        // this question id, whichever list it comes from.
        if (savedAnswer != null && StringUtils.equals(answer, savedAnswer.getAnswers())) {
          DeterMineToReviewAnswer rightAnswer = new DeterMineToReviewAnswer(questionId, answer, true);
          answerList.add(rightAnswer);
        } else {
          DeterMineToReviewAnswer rightAnswer = new DeterMineToReviewAnswer(questionId, answer, false);
          answerList.add(rightAnswer);
        }
      }
    }
    List<String> wrongAnswerList = details.getWrongList();
    if (ListU.notEmpty(wrongAnswerList)){
      for (String answer : wrongAnswerList) {
        if (savedAnswer != null && StringUtils.equals(answer, savedAnswer.getAnswers())) {
          DeterMineToReviewAnswer wrongAnswer = new DeterMineToReviewAnswer(questionId, answer, true);
          answerList.add(wrongAnswer);
        } else {
          DeterMineToReviewAnswer wrongAnswer = new DeterMineToReviewAnswer(questionId, answer, false);
          answerList.add(wrongAnswer);
        }
      }
    }
    Collections.shuffle(answerList);//两个答案列表组合后随机排列
    // More than three options selects layout type 1, otherwise 0. For example, two right and two
    // wrong answers give 4 options and type 1, while one right and two wrong give 3 options and
    // type 0.
    if (answerList.size() > 3){
      answerAdapter.setLayoutType(1);
    } else {
      answerAdapter.setLayoutType(0);
    }
    answerAdapter.setAnswers(answerList);
  }



  //初始化答案列表
  private void setupAnswerList() {
    if (!isActivityAlive()) {
      return;
    }
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvDeterMineAnswer.setLayoutManager(linearLayoutManager);
    // populateQuestion and setListener use this adapter, so they rely on this method having passed
    // its activity check.
    answerAdapter = new CourseDeterMineToReviewAnswerAdapter(activity);
    rvDeterMineAnswer.setAdapter(answerAdapter);
  }

  //设置问题的头部信息
  private void setupHeader() {
    if (!isActivityAlive()) {
      return;
    }
    // Each of the four listed types sets the title suffix and loads a fixed logo from the app's
    // own resources by URI. Any other type, or an empty one, leaves both unchanged.
    if (StringUtils.isNotEmpty(questionType)) {
      CourseDeterMineToReviewActivity activity = (CourseDeterMineToReviewActivity) getActivity();
      switch (questionType) {
        case "TEXT_WORD":
          activity.setTitleSuffix("单词");
          ivDeterMinePartLogo.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131231249"));
          break;
        case "TEXT_GRAMMAR":
          activity.setTitleSuffix("语法");
          ivDeterMinePartLogo.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131231243"));
          break;
        case "TEXT_PHONICS":
          activity.setTitleSuffix("发音");
          ivDeterMinePartLogo.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131231244"));
          break;
        case "TEXT_READING":
          activity.setTitleSuffix("阅读");
          ivDeterMinePartLogo.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131231245"));
          break;
      }
    }
  }


  @Override public int setView() {
    return R.layout.frg_determine_to_review_part_introduce;
  }

  @Override public void setupComponent(AppComponent appComponent) {

  }

  public void loadData() {

  }

  /**
   * Runs each time the page becomes visible once ready, so the header is reapplied and the options
   * are reshuffled on every showing.
   */
  @Override public void onPageVisible() {
    if (isViewReady && visibleToUser) {
      setupHeader();
      populateQuestion();
      postUpdateEvent(false, true, false);
      postRecordStatus(true);
    }
  }


  /**
   * setupAnswerList has to come first because onPageVisible fills the adapter it creates.
   */
  @Override public void initView() {
    setupAnswerList();
    isViewReady = true;
    onPageVisible();
  }

  @Override public void setListener() {
    // No answered flag is kept here. A tap stores the choice, highlights it, and 300 ms later
    // posts the answered update and a refresh event.
    answerAdapter.setListener((position, answer) -> {
      if (!isActivityAlive()) {
        return;
      }
      CourseDeterMineToReviewActivity activity = (CourseDeterMineToReviewActivity) getActivity();
      activity.recordAnswer(answer.getQuestionId(), answer);
      answerAdapter.selectAnswer(position);
      Observable.timer(300, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
        postUpdateEvent(true, true, true);
        postRefreshEvent();
      }, CrashReporter::reportException);
    });
  }

  /**
   * A null bundle leaves questionType and assessmentDetails null, so the header and question are
   * skipped.
   */
  @Override public void getArgs(Bundle args) {
    if (args != null) {
      questionType = args.getString("model_type");
      assessmentDetails = (DeterMineToReviewAssessmentDetails) args.getSerializable("model_question");
    }
  }

}
