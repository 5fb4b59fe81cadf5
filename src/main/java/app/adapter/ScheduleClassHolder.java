/*
 * Binds one CourseList entry into a schedule row: thumbnail, date, time, course-type label, a
 * match line and a status text, plus the change-time button. setData takes one of two paths.
 * needChangeTime equal to 20 shows a fixed set of texts and a fixed image. Otherwise the row shows
 * whether a course is assigned and a status picked from the numeric status and the start time. The
 * change button shows a reusable tip dialog, opens SelectCourseTimeActivity for the work order, or
 * shows a toast.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.dialog.SingleButtonDialog;
import app.animation.AnimationType;
import app.util.CourseHelper;
import app.util.DateHelper;
import app.util.DateUtils2;
import app.util.DateUtils3;
import app.util.FrescoImageLoader;
import app.model.CourseList;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class ScheduleClassHolder extends BaseViewHolder<CourseList> {
    public SimpleDraweeView icon = (SimpleDraweeView) $(R.id.sd_schedule_class_icon);
    public TextView timeText = (TextView) $(R.id.tv_schedule_class_time);
    public TextView typeText = (TextView) $(R.id.tv_schedule_class_type);
    public TextView dateText = (TextView) $(R.id.tv_schedule_class_date);
    public TextView changeText = (TextView) $(R.id.tv_change);
    public TextView stateText = (TextView) $(R.id.tv_course_state);
    public TextView onMatchText = (TextView) $(R.id.tv_course_on_match);
    /**
     * Taken once at construction; showChangeTipDialog reads its strings through it.
     */
    public Context context = getContext();
    /**
     * Created on the first tip and reused by later taps on this holder.
     */
    public SingleButtonDialog tipDialog;

    public ScheduleClassHolder(ViewGroup parent) {
        super(parent, R.layout.item_schedule_class);
    }

    @Override
    public void setData(CourseList data) {
        // The listener is replaced on every bind, so a recycled holder acts on the item it
        // currently shows.
        changeText.setOnClickListener((View v) -> {
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.setTime(new Date());
            // Adds one day to the current date and time; a lenient Calendar rolls over, so 31
            // January at 10:00 becomes 1 February at 10:00.
            tomorrow.set(Calendar.DAY_OF_MONTH, tomorrow.get(Calendar.DAY_OF_MONTH) + 1);

            // Blocks any start earlier than this clock time tomorrow, e.g. now is 10:00 on the 5th
            // and a class at 09:00 on the 6th gets only the tip. A null start time skips the
            // check.
            if (data.getStartTime() != null && data.getStartTime().before(tomorrow.getTime())) {
                showChangeTipDialog();
                // 如果选择明天的课程就不处理
                return;
            }
            if (data.isAllowChangeTime()) {
                // The intent is started from the application context, not an activity, which is
                // why the new-task flag set below is required.
                Intent intent = new Intent(CommApplication.getAppContext(), SelectCourseTimeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChangeTime", true);
                // The extras use plain string keys, so whatever reads them must use the same
                // spelling.
                bundle.putLong("workOrderId", data.getWorkOrderId());
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                CommApplication.getAppContext().startActivity(intent);
            } else {
                Toast.makeText(CommApplication.getAppContext(), R.string.this_class_cont_change, Toast.LENGTH_SHORT).show();
            }
        });

        // True only when needChangeTime is non-null and equals 20; null or any other value goes to
        // the else branch.
        if (!(null == data.getNeedChangeTime() || data.getNeedChangeTime() != 20)) {
            if (data.getStartTime() != null) {
                String date = DateUtils2.formatDay(DateHelper.formatDateTime(data.getStartTime()));
                // Keeps only the first five characters of the formatted time, e.g. 14:30 if the
                // formatter yields 14:30:00.
                String time = DateHelper.formatTime(data.getStartTime()).substring(0, 5);
                dateText.setText(date + " " + time);
            }
            timeText.setText(R.string.teacher_holiday);
            typeText.setText(R.string.turn_left_change_time);
            typeText.setVisibility(View.VISIBLE);
            onMatchText.setVisibility(View.VISIBLE);
            onMatchText.setText(R.string.can_not_go_class);
            // The course type is upper-cased before the lookup, and a null type is passed as an
            // empty string.
            stateText.setText(CourseHelper.getChineseTypeName(data.getCourseTypeV2() != null ? data.getCourseTypeV2().toUpperCase() : ""));
            stateText.setVisibility(View.VISIBLE);
            icon.setController(FrescoImageLoader.buildSizedController("res://com.alvodex.stu/" + R.drawable.work_no_college, 101, 76));
        } else {
            stateText.setText(CourseHelper.getChineseTypeName(data.getCourseTypeV2() == null ? "" : data.getCourseTypeV2().toUpperCase()));
            // A non-null course id shows the type label and hides the match text; without one the
            // reverse happens, and the fallback image differs.
            if (data.getCourseId() != null) {
                // INVISIBLE rather than GONE keeps the view's space, so the row layout does not
                // shift between the two cases.
                onMatchText.setVisibility(View.INVISIBLE);
                stateText.setVisibility(View.VISIBLE);
                // A server thumbnail wins when present; otherwise a bundled default drawable is
                // used.
                String controllerUri = data.getThumbnail() != null ? data.getThumbnail() : "res://com.alvodex.stu/" + R.drawable.course_default;
                icon.setController(FrescoImageLoader.buildSizedController(controllerUri, 101, 76));
            } else {
                onMatchText.setText(R.string.wait_scheduled);
                onMatchText.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.INVISIBLE);
                String controllerUri = data.getThumbnail() != null ? data.getThumbnail() : "res://com.alvodex.stu/" + R.drawable.course_default_no_course;
                icon.setController(FrescoImageLoader.buildSizedController(controllerUri, 101, 76));
            }
            if (null != data.getStartTime()) {
                // Here time and date go to separate views, unlike the other branch, which joins
                // both in dateText.
                timeText.setText(DateHelper.formatTime(data.getStartTime()).substring(0, 5));
                dateText.setText(DateUtils2.formatDay(DateHelper.formatDateTime(data.getStartTime())));
            }

            try {
                typeText.setVisibility(View.VISIBLE);
                // A null status counts as 0.
                int openStatus = new Integer(data.getStatus() != null ? data.getStatus() : 0);

                // Order of checks: negative status first, then a past start mapped by status band,
                // then a start within five minutes, else hidden. E.g. a past start with status 35
                // shows get_teacher, with 52 finished_class, and with 60 start_course.
                if (openStatus < 0) {
                    typeText.setText(R.string.freeze);
                } else if (data.getStartTime() != null && DateUtils3.isBeforeNow(data.getStartTime())) {
                    if (openStatus < 0) {
                        typeText.setText(R.string.freeze);
                    } else if (openStatus < 30) {
                        typeText.setText(R.string.unfinished);
                    } else if (openStatus >= 30 && openStatus < 40) {
                        typeText.setText(R.string.get_teacher);
                    } else if ((openStatus >= 40 && openStatus < 50) || openStatus == 52) {
                        typeText.setText(R.string.finished_class);
                    } else if (openStatus == 51) {
                        typeText.setText(R.string.student_truancy);
                    } else if (openStatus == 50) {
                        typeText.setText(R.string.teacher_truancy);
                    } else if (openStatus == 53) {
                        typeText.setText(R.string.student_leave_early);
                    } else {
                        typeText.setText(R.string.start_course);
                    }
                } else if (data.getStartTime() != null && (data.getStartTime().getTime() - System.currentTimeMillis()) <= 5 * 60 * 1000L) {
                    typeText.setText(R.string.start_course);
                } else {
                    typeText.setText("");
                    typeText.setVisibility(View.INVISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void showChangeTipDialog() {
        // Lazily created once per holder; later calls reuse the same dialog.
        if (tipDialog == null) {
            tipDialog = new SingleButtonDialog(getContext());
        }
        // The dialog is reconfigured on every show. With click-to-dismiss and outside-touch
        // dismissal both off, only its button closes it.
        tipDialog
                .setClickToDismiss(false)
                .setTitleText(context.getString(R.string.tip))
                .setMessageText(context.getString(R.string.just_change_class_day_after_two))
                .setDismissOnTouchOutside(false)
                .setAnimationOffset(700)
                .setAnimationType(AnimationType.Slidetop)
                .setButtonText(context.getString(R.string.got_it))
                .setButtonClickListener(v -> {
                    // Guards the click in case the field has been cleared before the button fires.
                    if (tipDialog == null) {
                        return;
                    }
                    tipDialog.dismiss();
                })
                .show();
    }

}
