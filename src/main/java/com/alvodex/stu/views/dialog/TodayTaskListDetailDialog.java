/*
 * Shows a dialog summarising today's study tasks: four course sections that each have their own
 * list adapter, three pie charts of finished versus total keys, and a start button. initViews
 * wires the four RecyclerViews and the throttled start click. bindTask then fills every section
 * from a TodayTask, hides the empty ones, picks the button label from the finish state and resizes
 * the content box by how many sections show. Both the start click and each bindTask post a sound
 * event on the shared Otto bus, and the start click calls the registered listener before
 * dismissing. bindTask needs initViews to have run first, since it writes to the adapters that
 * method creates.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.MainTodayTaskListDialogAdapter;
import com.alvodex.stu.model.CoursesTaskBean;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;
import com.github.mikephil.charting.charts.PieChart;
import com.jakewharton.rxbinding.view.RxView;

import app.dialog.BaseDialog;
import app.event.TaskRecord;
import app.util.Logger;
import app.util.PieChartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TodayTaskListDetailDialog extends BaseDialog implements DialogInterface {

  /**
   * Callback run when the start button is tapped, before the sound is posted and the dialog
   * dismissed.
   */
  public interface OnStartClickListener {
    void onStart();
  }

  @BindView(R.id.tv_today_task_header)
  public TextView tvTodayTaskHeader;
  @BindView(R.id.tv_num)
  public TextView tvNum;
  @BindView(R.id.rv_foreign)
  public RecyclerView rvForeign;
  @BindView(R.id.rl_foreign_study_tab)
  public RelativeLayout rlForeignStudyTab;
  @BindView(R.id.tv_num_word)
  public TextView tvNumWord;
  @BindView(R.id.rv_foreign_word)
  public RecyclerView rvForeignWord;
  @BindView(R.id.rl_today_word_tab)
  public RelativeLayout rlTodayWordStudyTab;
  @BindView(R.id.rl_foreign_course_study_tab)
  public RelativeLayout rlForeignCourseStudyTab;
  @BindView(R.id.rl_famous_course_study_tab)
  public RelativeLayout rlFamousCourseStudyTab;

  @BindView(R.id.tv_start_study)
  public TextView tvStartStudy;

  @BindView(R.id.tv_course_num)
  public TextView tvCourseNum;
  @BindView(R.id.tv_famous_course_num)
  public TextView tvFamousCourseNum;
  @BindView(R.id.tv_course_num_total)
  public TextView tvCourseNumTotal;

  /**
   * Created in initViews, so these are null until then; bindTask uses them without a null check.
   */
  public MainTodayTaskListDialogAdapter foreignAdapter;
  public MainTodayTaskListDialogAdapter foreignWordAdapter;

  @BindView(R.id.rv_course_foreign)
  public RecyclerView rvCourseForeign;
  @BindView(R.id.rv_famous_course_foreign)
  public RecyclerView rvFamousCourseForeign;

  public MainTodayTaskListDialogAdapter courseForeignAdapter;
  public MainTodayTaskListDialogAdapter famousCourseAdapter;

  @BindView(R.id.tv_foreign_study)
  public TextView tvForeignStudy;

  @BindView(R.id.ll_knowledge)
  public LinearLayout llKnowledge;
  @BindView(R.id.ll_word)
  public LinearLayout llWord;
  @BindView(R.id.ll_phrase)
  public LinearLayout llPhrase;

  @BindView(R.id.pc_chart_knowledge)
  public PieChart pcChartKnowledge;
  @BindView(R.id.pc_chart_word)
  public PieChart pcChartWord;
  @BindView(R.id.pc_chart_phrase)
  public PieChart pcChartPhrase;

  /**
   * Container whose height bindTask replaces according to how many course sections are visible.
   */
  @BindView(R.id.rl_content)
  public RelativeLayout rlContent;

  /**
   * Set through setDismissListener and may stay null, in which case a start tap only posts the
   * sound and dismisses.
   */
  public OnStartClickListener startClickListener;

  public TodayTaskListDetailDialog(Context context) {
    super(context);
  }

  /**
   * Renders a count with its last character shrunk to 36% and the rest at normal size, e.g. "12课"
   * gives "12" at full size and "课" small. The input needs at least two characters, because a
   * zero-length exclusive span is rejected; every caller appends one suffix character to a number.
   */
  private SpannableString buildCountSpan(String origin) {
    SpannableString spanString = new SpannableString(origin);
    RelativeSizeSpan textSizeBigSpan = new RelativeSizeSpan(1.0f);
    RelativeSizeSpan textSizeSmallSpan = new RelativeSizeSpan(0.36f);
    spanString.setSpan(textSizeBigSpan, 0, origin.length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanString.setSpan(textSizeSmallSpan, origin.length() - 1, origin.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spanString;
  }

  /**
   * throttleFirst passes only the first click in each 500 ms window, so a double tap does not run
   * the listener twice. Errors from the stream go to Logger.reportThrowable. This must run after
   * view binding because it reads tvStartStudy.
   */
  private void setupStartClick() {
    RxView.clicks(tvStartStudy)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(v -> {
          if (startClickListener != null) {
            startClickListener.onStart();
          }
          playSound("start_today_task.mp3");
          dismiss();
        }, Logger::reportThrowable);

  }

  /**
   * Despite the name, this stores the start callback; a later call replaces the earlier one.
   */
  public void setDismissListener(OnStartClickListener listener) {
    this.startClickListener = listener;
  }

  @Override
  public void initViews() {
    foreignAdapter = new MainTodayTaskListDialogAdapter(context);
    LinearLayoutManager foreignLm = new LinearLayoutManager(context);
    foreignLm.setOrientation(LinearLayoutManager.VERTICAL);
    rvForeign.setLayoutManager(foreignLm);
    rvForeign.setAdapter(foreignAdapter);

    foreignWordAdapter = new MainTodayTaskListDialogAdapter(context);
    LinearLayoutManager foreignWordLm = new LinearLayoutManager(context);
    foreignWordLm.setOrientation(LinearLayoutManager.VERTICAL);
    rvForeignWord.setLayoutManager(foreignWordLm);
    rvForeignWord.setAdapter(foreignWordAdapter);

    courseForeignAdapter = new MainTodayTaskListDialogAdapter(context);
    LinearLayoutManager courseForeignLm = new LinearLayoutManager(context);
    courseForeignLm.setOrientation(LinearLayoutManager.VERTICAL);
    rvCourseForeign.setLayoutManager(courseForeignLm);
    rvCourseForeign.setAdapter(courseForeignAdapter);

    famousCourseAdapter = new MainTodayTaskListDialogAdapter(context);
    LinearLayoutManager famousCourseLM = new LinearLayoutManager(context);
    famousCourseLM.setOrientation(LinearLayoutManager.VERTICAL);
    rvFamousCourseForeign.setLayoutManager(famousCourseLM);
    rvFamousCourseForeign.setAdapter(famousCourseAdapter);
    setupStartClick();
  }

  /**
   * Fills the whole dialog from one TodayTask. Courses are also gathered into two groups that
   * decide the button label: sortForeign holds the single courses plus the first word course, and
   * sortForeignCourse holds the online and class-open courses.
   */
  public void bindTask(TodayTask todayTask) {
    //sortTasks
    List<TaskCourse> sortForeign = new ArrayList<>();
    List<TaskCourse> sortForeignCourse = new ArrayList<>();
    //init tasks
    String descriptionType = todayTask.getDescriptionType();
    // The header uses the task title when the type is empty or exactly "TODAY_TASK", and the
    // recommendation title for any other value.
    if (StringUtils.isNotEmpty(descriptionType)) {
      if (StringUtils.equals(descriptionType, "TODAY_TASK")) {
        tvTodayTaskHeader.setText(context.getString(R.string.today_task_pop_ai_today_task));
      } else {
        tvTodayTaskHeader.setText(context.getString(R.string.today_task_pop_ai_today_recommend));
      }
    } else {
      tvTodayTaskHeader.setText(context.getString(R.string.today_task_pop_ai_today_task));
    }
    CoursesTaskBean coursesSingle = todayTask.getCoursesTask();
    List<TaskCourse> coursesSingleList = null;
    // A section is shown only when its bean is non-null and its list is non-empty; otherwise it is
    // set GONE, so rebinding with less data also hides sections left over from an earlier bind.
    // Single courses pass true to the adapter, while online and class-open courses pass false.
    if (coursesSingle != null) {
      coursesSingleList = coursesSingle.getSingle();
      if (ListU.notEmpty(coursesSingleList)) {
        sortForeign.addAll(coursesSingleList);
        rlForeignStudyTab.setVisibility(View.VISIBLE);
        tvNum.setText(buildCountSpan(coursesSingleList.size() + "课"));
        foreignAdapter.updateCourses(coursesSingleList, true);
      } else {
        rlForeignStudyTab.setVisibility(View.GONE);
      }
    } else {
      rlForeignStudyTab.setVisibility(View.GONE);
    }

    CoursesTaskBean coursesWord = todayTask.getCoursesWord();
    List<TaskCourse> coursesWordList = null;
    if (coursesWord != null) {
      coursesWordList = coursesWord.getSingle();
      // Only the first word course is used: it is added to sortForeign and the list is cut to one
      // element, so the word section always shows a count of 1. A null first element hides the
      // section and clears the list, so it is left out of the totals below.
      if (ListU.notEmpty(coursesWordList) && coursesWordList.get(0) != null) {
        sortForeign.add(coursesWordList.get(0));
        // subList gives a view backed by the original list, not a copy.
        coursesWordList = coursesWordList.subList(0, 1);
        if (ListU.notEmpty(coursesWordList)) {
          rlTodayWordStudyTab.setVisibility(View.VISIBLE);
          tvNumWord.setText(buildCountSpan(coursesWordList.size() + "课"));
          foreignWordAdapter.updateCourses(coursesWordList, true);
        } else {
          rlTodayWordStudyTab.setVisibility(View.GONE);
        }
      } else {
        rlTodayWordStudyTab.setVisibility(View.GONE);
        coursesWordList = null;
      }
    } else {
      rlTodayWordStudyTab.setVisibility(View.GONE);
    }

    CoursesTaskBean cousesOnline = todayTask.getCoursesOnline();
    List<TaskCourse> coursesOnlineList = null;
    if (cousesOnline != null) {
      coursesOnlineList = cousesOnline.getSingle();
      if (ListU.notEmpty(coursesOnlineList)) {
        sortForeignCourse.addAll(coursesOnlineList);
        rlForeignCourseStudyTab.setVisibility(View.VISIBLE);
        tvCourseNum.setText(buildCountSpan(coursesOnlineList.size() + "课"));
        courseForeignAdapter.updateCourses(coursesOnlineList, false);
      } else {
        rlForeignCourseStudyTab.setVisibility(View.GONE);
      }
    } else {
      rlForeignCourseStudyTab.setVisibility(View.GONE);
    }

    CoursesTaskBean coursesClassOpenCOC = todayTask.getCoursesClassOpenCOC();
    List<TaskCourse> classOpenList = null;
    if (coursesClassOpenCOC != null) {
      classOpenList = coursesClassOpenCOC.getSingle();
      if (ListU.notEmpty(classOpenList)) {
        sortForeignCourse.addAll(classOpenList);
        rlFamousCourseStudyTab.setVisibility(View.VISIBLE);
        tvFamousCourseNum.setText(buildCountSpan(classOpenList.size() + "课"));
        famousCourseAdapter.updateCourses(classOpenList, false);
      } else {
        rlFamousCourseStudyTab.setVisibility(View.GONE);
      }
    } else {
      rlFamousCourseStudyTab.setVisibility(View.GONE);
    }
    // tabCount is the number of visible sections and taskCount the number of courses across them.
    // Example: 3 single, 1 word, 2 online and no class-open courses give tabCount 3 and taskCount
    // 6.
    int tabCount = 0;
    int taskCount = 0;
    if (ListU.notEmpty(coursesSingleList)) {
      tabCount++;
      taskCount += coursesSingleList.size();
    }
    if (ListU.notEmpty(coursesWordList)) {
      tabCount++;
      taskCount += coursesWordList.size();
    }
    if (ListU.notEmpty(coursesOnlineList)) {
      tabCount++;
      taskCount += coursesOnlineList.size();
    }
    if (ListU.notEmpty(classOpenList)) {
      tabCount++;
      taskCount += classOpenList.size();
    }
    tvCourseNumTotal.setText(buildCountSpan(taskCount + "课"));
    // Both flags start true, so an empty group counts as both finished and not started and does
    // not hold back the label decided by the other group.
    boolean isSortForeignFinish = true;
    boolean isSortForeignNotFinish = true;
    if (ListU.notEmpty(sortForeign)) {
      // A course flagged for notes counts as finished only when its notes are finished too; the
      // loop stops at the first unfinished course.
      for (TaskCourse task : sortForeign) {
        if (task.isFlagNotes()) {
          if (!(task.isFinished() && task.isFinishedNotes())) {
            isSortForeignFinish = false;
            break;
          }
        } else {
          if (!task.isFinished()) {
            isSortForeignFinish = false;
            break;
          }
        }
      }
      // The not-started check looks only at isFinished and ignores notes, so a single finished
      // course makes it false.
      for (TaskCourse task : sortForeign) {
        if (task.isFinished()) {
          isSortForeignNotFinish = false;
          break;
        }
      }
    }

    boolean isOnlineClassFinish = true;
    boolean isOnlineClassNotFinish = true;
    if (ListU.notEmpty(sortForeignCourse)) {
      for (TaskCourse task : sortForeignCourse) {
        if (!task.isFinished()) {
          isOnlineClassFinish = false;
          break;
        }
      }
      for (TaskCourse task : sortForeignCourse) {
        if (task.isFinished()) {
          isOnlineClassNotFinish = false;
          break;
        }
      }
    }
    // Example: every course finished gives the first label; no course finished in either group
    // gives the second; a mix, such as a finished single course next to an unfinished online one,
    // gives the third.
    if (isSortForeignFinish && isOnlineClassFinish) {
      tvStartStudy.setText("已完成");
    } else if (isSortForeignNotFinish && isOnlineClassNotFinish) {
      tvStartStudy.setText("开始学习");
    } else {
      tvStartStudy.setText("继续学习");
    }

    String taskStatus = todayTask.getFlagTaskStatusAll();
    List<String> knowledgeAll = todayTask.getKeysAll();
    List<String> knowledgeFinished = todayTask.getKeysFinished();
    // The three charts follow the same rule. A chart shows only a percentage when the finished
    // count equals the total, or when the overall status is "ALL_FINISHED" or "ALL_UNFINISHED";
    // counts are compared by size, not by content. Otherwise slices are drawn only when something
    // is finished, e.g. 5 keys with 2 finished give slices 2 and 3 and centre text "2" of "5".
    if (ListU.notEmpty(knowledgeAll)) { //知识目标存在
      llKnowledge.setVisibility(View.VISIBLE);
      boolean knowledgeOnlyPercent = (ListU.notEmpty(knowledgeFinished) && knowledgeFinished.size() == knowledgeAll.size())
          || StringUtils.equals(taskStatus, "ALL_FINISHED")
          || StringUtils.equals(taskStatus, "ALL_UNFINISHED");
      List<Integer> vals = new ArrayList<>();
      List<String> vallabels = new ArrayList<>();
      Map<String, String> colorLabel = new HashMap<>();
      if (!knowledgeOnlyPercent) {
        if (ListU.notEmpty(knowledgeFinished)) {
          vals.add(knowledgeFinished.size());
          vals.add(knowledgeAll.size() - knowledgeFinished.size());
          vallabels.add("KNOWLEDGE_FINISH");
          vallabels.add("KNOWLEDGE_UNFINISH");
          colorLabel.put("KNOWLEDGE_FINISH", "#D9EAFD");
          colorLabel.put("KNOWLEDGE_UNFINISH", "#F5FAFF");
        }
      }
      // The centre text is the finished count when any keys are finished; with none finished it is
      // empty in percentage-only mode and "0" otherwise.
      String finishNum = "";
      if (ListU.notEmpty(knowledgeFinished)) {
        finishNum = knowledgeFinished.size() + "";
      } else {
        if (knowledgeOnlyPercent) {
          finishNum = "";
        } else {
          finishNum = "0";
        }
      }
      PieChartHelper.styleCenteredChart(pcChartKnowledge, vals, vallabels, colorLabel, "#CADFF8", finishNum, knowledgeAll.size() + "", "#4A90E2", knowledgeOnlyPercent);
    } else {
      llKnowledge.setVisibility(View.GONE);
    }

    List<String> wordAll = todayTask.getKeysWord();
    List<String> wordFinished = todayTask.getKeysFinishedWord();
    if (ListU.notEmpty(wordAll)) {
      llWord.setVisibility(View.VISIBLE);
      boolean wordOnlyPercent = (ListU.notEmpty(wordFinished) && wordFinished.size() == wordAll.size())
          || StringUtils.equals(taskStatus, "ALL_FINISHED")
          || StringUtils.equals(taskStatus, "ALL_UNFINISHED");
      List<Integer> vals = new ArrayList<>();
      List<String> vallabels = new ArrayList<>();
      Map<String, String> colorLabel = new HashMap<>();
      if (!wordOnlyPercent) {
        if (ListU.notEmpty(wordFinished)) {
          vals.add(wordFinished.size());
          vals.add(wordAll.size() - wordFinished.size());
          vallabels.add("WORD_FINISH");
          vallabels.add("WORD_UNFINISH");
          colorLabel.put("WORD_FINISH", "#E4EFBC");
          colorLabel.put("WORD_UNFINISH", "#F5F9E5");
        }
      }
      String wordFinishNum = "";
      if (ListU.notEmpty(wordFinished)) {
        wordFinishNum = wordFinished.size() + "";
      } else {
        if (wordOnlyPercent) {
          wordFinishNum = "";
        } else {
          wordFinishNum = "0";
        }
      }
      PieChartHelper.styleCenteredChart(pcChartWord, vals, vallabels, colorLabel, "#E5EFBD", wordFinishNum, wordAll.size() + "", "#9dc012", wordOnlyPercent);
    } else {
      llWord.setVisibility(View.GONE);
    }

    List<String> phraseAll = todayTask.getKeysPhrase();
    List<String> phraseFinished = todayTask.getKeysFinishedPhrase();
    if (ListU.notEmpty(phraseAll)) {
      llPhrase.setVisibility(View.VISIBLE);
      boolean phraseOnlyPercent = (ListU.notEmpty(phraseFinished) && phraseFinished.size() == phraseAll.size())
          || StringUtils.equals(taskStatus, "ALL_FINISHED")
          || StringUtils.equals(taskStatus, "ALL_UNFINISHED");
      List<Integer> vals = new ArrayList<>();
      List<String> vallabels = new ArrayList<>();
      Map<String, String> colorLabel = new HashMap<>();
      if (!phraseOnlyPercent) {
        if (ListU.notEmpty(phraseFinished)) {
          vals.add(phraseFinished.size());
          vals.add(phraseAll.size() - phraseFinished.size());
          vallabels.add("PHRASE_FINISH");
          vallabels.add("PHRASE_UNFINISH");
          colorLabel.put("PHRASE_FINISH", "#FFE2B2");
          colorLabel.put("PHRASE_UNFINISH", "#FFFBF5");
        }
      }
      String phraseFinishNum = "";
      if (ListU.notEmpty(phraseFinished)) {
        phraseFinishNum = phraseFinished.size() + "";
      } else {
        if (phraseOnlyPercent) {
          phraseFinishNum = "";
        } else {
          phraseFinishNum = "0";
        }
      }
      PieChartHelper.styleCenteredChart(pcChartPhrase, vals, vallabels, colorLabel, "#FFECCE", phraseFinishNum, phraseAll.size() + "", "#FF9500", phraseOnlyPercent);
    } else {
      llPhrase.setVisibility(View.GONE);
    }

    // The content height steps with the section count: four sections give 574 dp, three give 476
    // dp and fewer give 405 dp, each converted to pixels with the screen's display metrics. The
    // new LayoutParams replace the old ones outright, so any margins set in the layout file are
    // lost.
    if (tabCount > 3) {
      int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 574, context.getResources().getDisplayMetrics());
      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
      lp.addRule(RelativeLayout.CENTER_IN_PARENT);
      rlContent.setLayoutParams(lp);
    } else if (tabCount > 2) {
      int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 476, context.getResources().getDisplayMetrics());
      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
      lp.addRule(RelativeLayout.CENTER_IN_PARENT);
      rlContent.setLayoutParams(lp);
    } else {
      int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 405, context.getResources().getDisplayMetrics());
      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
      lp.addRule(RelativeLayout.CENTER_IN_PARENT);
      rlContent.setLayoutParams(lp);
    }
    // Posted at the end of every bind, so binding twice posts the sound twice.
    playSound("today_task_detail.mp3");
  }

  /**
   * Does not play audio itself; it posts a TaskRecord with type 1 and the file name on the Otto
   * bus, leaving playback to the subscribers of that event.
   */
  private void playSound(String sound) {
    TaskRecord record = new TaskRecord();
    record.setType(1);
    record.setFileName(sound);
    OttoManager.getInstance().post(record);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_today_task_list_detail;
  }
}
