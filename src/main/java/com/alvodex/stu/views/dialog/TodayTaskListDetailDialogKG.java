/*
 * A smaller variant of the task dialog that lists knowledge keys instead of courses. initViews
 * creates the key adapter and the throttled start button, and bindKnowledge then sets the header,
 * a count and the list, and posts a sound event on the Otto bus. A start tap calls the registered
 * listener, posts another sound and dismisses. initViews must run before bindKnowledge, which
 * writes to the adapter it creates.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.MainTodayTaskForeignStudyCourseKnowledgeAdapter;
import com.jakewharton.rxbinding.view.RxView;

import app.dialog.BaseDialog;
import app.event.TaskRecord;
import app.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TodayTaskListDetailDialogKG extends BaseDialog implements DialogInterface {

  public interface OnKgStartClickListener {
    void onStart();
  }

  @BindView(R.id.tv_today_task_header_kg)
  public TextView tvTodayTaskHeaderKg;
  @BindView(R.id.tv_num_kg)
  public TextView tvNumKg;
  @BindView(R.id.rv_foreign_course_kg)
  public RecyclerView rvForeignCourseKg;
  @BindView(R.id.tv_start_study_kg)
  public TextView tvStartStudyKg;
  public MainTodayTaskForeignStudyCourseKnowledgeAdapter knowledgeAdapter;

  public OnKgStartClickListener startClickListener;

  public TodayTaskListDetailDialogKG(Context context) {
    super(context);
  }

  /**
   * Shows the last character at 36% and the rest at full size; the input needs at least two
   * characters, and callers pass a number followed by one character.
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
   * Only the first tap in each 500 ms window reaches the listener; errors from the stream go to
   * Logger.reportThrowable.
   */
  private void setupStartClick() {
    RxView.clicks(tvStartStudyKg)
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
   * Stores the start callback, replacing any earlier one; with null, a tap only posts the sound
   * and dismisses.
   */
  public void setDismissListener(OnKgStartClickListener listener) {
    this.startClickListener = listener;
  }

  @Override
  public void initViews() {
    //初始化知识点adapter
    knowledgeAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(context, 3);
    LinearLayoutManager foreignLm = new LinearLayoutManager(context);
    foreignLm.setOrientation(LinearLayoutManager.VERTICAL);
    rvForeignCourseKg.setLayoutManager(foreignLm);
    rvForeignCourseKg.setAdapter(knowledgeAdapter);
    setupStartClick();
  }


  /**
   * keys must be non-null because its size is read; an empty list shows a count of 0. The header
   * shows the task title for an empty type or "TODAY_TASK" and the recommendation title otherwise,
   * here as literals rather than string resources.
   */
  public void bindKnowledge(String type, List<String> keys) {
    if (StringUtils.isNotEmpty(type)) {
      if (StringUtils.equals(type, "TODAY_TASK")) {
        tvTodayTaskHeaderKg.setText("今日任务");
      } else {
        tvTodayTaskHeaderKg.setText("今日推荐");
      }
    } else {
      tvTodayTaskHeaderKg.setText("今日任务");
    }
    tvNumKg.setText(buildCountSpan(keys.size() + "课"));
    knowledgeAdapter.setItems(keys);
    playSound("today_task_detail.mp3");
  }

  /**
   * Posts a TaskRecord of type 1 with the file name on the Otto bus, leaving playback to its
   * subscribers.
   */
  private void playSound(String sound) {
    TaskRecord record = new TaskRecord();
    record.setType(1);
    record.setFileName(sound);
    OttoManager.getInstance().post(record);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_today_task_list_detail_kg;
  }
}
