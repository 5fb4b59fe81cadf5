/*
 * Shows a reading passage with its questions in a side panel, and reports the student's answers to
 * the hosting activity. getArgs reads the passage JSON, parseReadingData turns it into a Cloze,
 * and initView fills the tag and text views and sends the question JSON strings to the injected
 * presenter. showQuestions puts a question list into a ReadingQuestionAdapter. Teacher commands
 * toggle the question panel, mark answers in the adapter, and open or close the word popup. Panel
 * widths are derived from screenWidth6, and ReadingHandler finishes the resize after the question
 * panel hides.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.adapter.ReadingQuestionAdapter;
import app.content.model.Cloze;
import app.content.model.Question;
import app.di.ScheduleModule;
import app.di.component.AppComponent;
import app.di.component.RemoteTestFragmentComponentImpl;
import app.log.CrashReporter;
import app.presenter.ProgressCallback;
import app.ui.contract.RemoteCommandCallback;
import app.ui.contract.TaskStatusView;
import app.ui.listener.ReadingCourseListTypeToken;
import app.ui.listener.RemoteTestCallback;
import app.util.CourseHelper;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

public class RemoteTestReadingCourseFragment extends BaseCourseFragment implements TaskStatusView {

  @BindView(R.id.tv_reading_tag)
  public TextView tvReadingTag;
  @BindView(R.id.tv_content)
  public TextView tvContent;
  @BindView(R.id.scrollview_content)
  public ScrollView scrollviewContent;
  @BindView(R.id.rl_reading)
  public RelativeLayout rlReading;
  @BindView(R.id.lv_question)
  public ListView lvQuestion;
  @BindView(R.id.rl_question)
  public RelativeLayout rlQuestion;
  @BindView(R.id.ray_root)
  public RelativeLayout rayRoot;
  @BindView(R.id.inc_ib_fir)
  public ImageButton incIbFir;
  /**
   * Injected in setupComponent; loadQuestions depends on it being set.
   */
  @Inject
  public ProgressCallback presenter;

  public RemoteCommandCallback host;

  /**
   * Passage JSON taken from the arguments; parseReadingData reads its id, projectId, text, tags
   * and questions keys.
   */
  public String readingJson;
  public ReadingQuestionAdapter questionAdapter;
  public Cloze readingData;
  /**
   * Created in initView; showQuestionPanel posts to it, so the panel toggle needs initView to have
   * run first.
   */
  public ReadingHandler handler;
  /**
   * Full display width in pixels, set at the end of initView. hideQuestionPanel splits it between
   * the two panels, and ReadingHandler gives all of it back to the reading panel.
   */
  public int screenWidth6;

  /**
   * Any message, whatever its code, widens the reading panel back to screenWidth6;
   * showQuestionPanel posts one 280 ms after it hides the question panel.
   */
  class ReadingHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      ViewGroup.LayoutParams lp = rlReading.getLayoutParams();
      lp.width = screenWidth6;
      rlReading.setLayoutParams(lp);
    }
  }

  // Lets the question adapter callback send the chosen answer.
  public static void onAnswerClick(RemoteTestReadingCourseFragment fragment, String answer) {
    fragment.sendTextAnswer(answer);
  }

  public static RemoteTestReadingCourseFragment buildDiffBeans(
      String readingJson) {
    RemoteTestReadingCourseFragment readingCourseFragment = new RemoteTestReadingCourseFragment();
    Bundle args = new Bundle();
    args.putString("reading_comprehension", readingJson);
    readingCourseFragment.setArguments(args);
    return readingCourseFragment;
  }

  @Override public int setView() {
    return R.layout.remote_frg_test_reading;
  }

  @Override public void getArgs(Bundle args) {
    // Without arguments, every field this method would fill stays unset.
    if (args == null) {
      return;
    }
    readingJson = args.getString("reading_comprehension");
    // questionList and wordPopups are inherited fields filled from the same JSON; wordPopups
    // supplies the popup opened by the ShowPageRemarkButton control.
    questionList = CourseHelper.getQuestions(readingJson);
    wordPopups = CourseHelper.getPopups(readingJson);
  }

  @Override public void initView() {
    // Parsing must come first, because the tag view, the text view and loadQuestions all read
    // readingData.
    parseReadingData();
    incIbFir.setVisibility(View.VISIBLE);
    handler = new ReadingHandler();
    if (readingData == null) {
      return;
    }
    String tags = CourseHelper.buildFilterText(readingData.getTags());
    tvReadingTag.setText(tags);
    String text = readingData.getText();
    tvContent.setText(text);
    loadQuestions();
    // The width used by both panel layouts comes from the display width. It is set after
    // loadQuestions.
    screenWidth6 = getResources().getDisplayMetrics().widthPixels;
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    host = (RemoteCommandCallback) activity;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Closes any open word popup together with the view.
    dismissExpandPopup();
  }

  @Override public void setListener() {
    incIbFir.setVisibility(View.GONE);
  }

  @Override public void setupComponent(AppComponent appComponent) {
    RemoteTestFragmentComponentImpl.builder().dependencies(appComponent).module(new ScheduleModule(this))
        .build().injectReading(this);
  }

  @Override public void showQuestion(Question question) {

  }

  @Override public void showQuestions(List<Question> questionList) {
    // An empty list keeps whatever adapter was set before.
    if (ListU.isEmpty(questionList)) { return; }
    questionAdapter = new ReadingQuestionAdapter(questionList, context, new RemoteTestCallback(this));
    lvQuestion.setAdapter(questionAdapter);
  }

  public void showLoading() {

  }

  public void hideLoading() {

  }

  @Override public void executeCommandFromTeacher(RemoteActionMsg msg) {
    super.executeCommandFromTeacher(msg);
    Logger.logInfo("info=" + msg);
    if (msg == null) {
      return;
    }
    // Every non-null message closes the popup first; a ShowPageRemarkButton control further down
    // then shows it again.
    dismissExpandPopup();
    String action = msg.getCommand();
    if (StringUtils.isNotEmpty(action)) {
      // Commands and control ids are checked separately, so a single message can both run a
      // command and show or hide the popup.
      switch (action) {
        case "tap":
          switch (msg.getControlId()) {
            case "ShowQuestionButton":
              // The tap toggles the panel. When the question panel is visible, showQuestionPanel
              // hides it; otherwise hideQuestionPanel shows it at half width.
              if (rlQuestion.getVisibility() == View.VISIBLE) {
                showQuestionPanel();
              } else {
                hideQuestionPanel();
              }
              break;
          }
          break;
        case "selectTextAnswer":
          if (questionAdapter != null && msg.getParameter() instanceof String) {
            // Passes the teacher's selected answer, with true, to the adapter; the command is
            // ignored if no adapter exists yet or the parameter is not a String.
            questionAdapter.refresh((String) msg.getParameter(),true);
          }
          break;
        default:
          Logger.logInfo(action);
          break;
      }
    }
    String control = msg.getControlId();
    if (StringUtils.isNotEmpty(control)) {
      switch (control) {
        case "ShowPageRemarkButton":
          showExpandPopup(wordPopups);
          break;
        case "DismissPopView":
          dismissExpandPopup();
          break;
      }
    }
  }

  private void parseReadingData() {
    // A fresh Cloze replaces any earlier data before any field is read.
    readingData = new Cloze();
    List<Question> questionEntity = new ArrayList<>();
    List<String> questionString = new ArrayList<>();
    try {
      JSONArray array;
      readingData.setId(BaseJson.getString(readingJson, "id"));
      readingData.setProjectId(BaseJson.getString(readingJson, "projectId"));
      readingData.setText(BaseJson.getString(readingJson, "text"));
      // Tags are parsed by Gson into a raw List, using the type from ReadingCourseListTypeToken.
      List tags = (List) GsonU.getListByKey(readingJson, "tags",
          new ReadingCourseListTypeToken(this).getType());

      readingData.setTags(tags);
      array = BaseJson.getJsonArray(readingJson, "questions");
      // Without a questions array, this call stores no question strings and the method stops here.
      if (array == null) { return; }
      for (int i = 0; i < array.length(); i++) {
        // Each question stays a JSON string; loadQuestions hands the whole list to the presenter.
        questionString.add(array.getString(i));
      }
      readingData.setQuestionJsons(questionString);
    } catch(JSONException e) {
      // A JSON error is reported and ends parsing, and any fields set before it stay on
      // readingData.
      CrashReporter.reportException(e);
    }
  }

  private void loadQuestions() {
    presenter.onProgressList(readingData.getQuestionJsons());
  }

  private void showQuestionPanel() {
    // Slides the panel right by one width of itself (X moves from 0 to 1) over 500 ms while it is
    // set GONE; the reading panel then widens 280 ms later through the handler.
    Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation
        .RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    animation.setDuration(500);
    rlQuestion.setAnimation(animation);
    rlQuestion.setVisibility(View.GONE);
    handler.sendEmptyMessageDelayed(1, 280);
  }

  private void hideQuestionPanel() {
    // Slides the panel in from one width to the right, back to its own place, over 500 ms.
    Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation
        .RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    animation.setDuration(500);
    rlQuestion.setAnimation(animation);

    ViewGroup.LayoutParams lp = rlReading.getLayoutParams();
    // Splits the screen between the panels. For example, on a 1920-pixel display the question
    // panel gets 960 pixels, and the reading panel gets 960 minus the d35 dimension in pixels,
    // which leaves that much as a gap.
    lp.width = screenWidth6 / 2 - getResources().getDimensionPixelSize(R.dimen.d35);
    rlReading.setLayoutParams(lp);
    ViewGroup.LayoutParams lp2 = rlQuestion.getLayoutParams();
    lp2.width = screenWidth6 / 2;
    rlQuestion.setLayoutParams(lp2);
    rlQuestion.setVisibility(View.VISIBLE);
  }

  public void sendTextAnswer(String answer) {
    // Builds the same message as the multiple-choice fragment's sendTextAnswer; host must already
    // be set by onAttach.
    RemoteActionMsg msg = new RemoteActionMsg();
    msg.setPageIndex(RemoteCourseActivity.loadDayLimit());
    msg.setIndex(RemoteCourseActivity.trackAbortCourse());
    msg.setCommand("selectTextAnswer");
    msg.setParameter(answer);
    msg.setType("answer");
    msg.setSubType("selectAnswer");
    host.onRemoteCommand(msg);
  }

  @Override public void updateStatus(
      int key, boolean result) {

  }
}
