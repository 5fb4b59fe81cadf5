/*
 * Lets the user pick a day and then a free time slot from a Schedule, using a two-wheel picker.
 * getArgs restores the schedule, the selectedTime value and the selectMode from the arguments.
 * initView then calls initData to turn the schedule into day labels, per-day time labels and a
 * day-to-slot map, and loads those into the picker. buildResult reads the picker's two indexes
 * back into a ShareRecord, so it needs initView to have run first. The time labels and slot lists
 * are built in the same loop with the same skip rule, so index j in one matches index j in the
 * other.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ChangeCourseTime;
import com.alvodex.stu.model.DailyScheduleTime;
import com.alvodex.stu.model.Schedule;
import com.alvodex.stu.model.ScheduleInfo;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.PickerView.WheelView;

import app.util.DateUtils2;
import app.common.widget.picker.WheelPicker;
import app.di.component.AppComponent;
import app.event.ShareRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetTimeFragment extends BaseFragment {

    @BindView(R.id.options1)
    public WheelView options1;
    @BindView(R.id.options2)
    public WheelView options2;
    @BindView(R.id.ll_foreign_setTime)
    public LinearLayout llForeignSetTime;
    @BindView(R.id.tv_foreign_settime)
    public TextView tvForeignSettime;
    public WheelPicker<String> picker;
    /**
     * Shown as plain text in tvForeignSettime and copied into the result unchanged.
     */
    public int selectedTime;
    public Schedule schedule;
    public ArrayList<String> dayLabels = new ArrayList<>();
    /**
     * Parallel to dayLabels: entry i holds the start-time labels offered for day i.
     */
    public ArrayList<ArrayList<String>> timeLabels = new ArrayList<>();
    /**
     * Keyed by the day string, so two schedule entries with the same day leave only the later slot
     * list here.
     */
    public Map<String, ArrayList<ChangeCourseTime>> timeSlotMap = new HashMap<>();
    /**
     * 0 gives short day labels, and 1 gives long labels plus larger, re-weighted wheels.
     */
    public int selectMode;

    public static Fragment newInstance(int selectedTime, Schedule schedule, int selectMode) {
        Fragment fragment = new SetTimeFragment();
        Bundle args = new Bundle();
        args.putInt("time", selectedTime);
        args.putInt("selectMode", selectMode);
        // The Schedule goes in as a Serializable, and getArgs casts it back under the same key.
        args.putSerializable("schedule", schedule);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_foreign_settime;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    public void initData() {
        List<ScheduleInfo> scheduleData = schedule.getData();
        // The label lists are cleared so a repeated call rebuilds them, while timeSlotMap is only
        // overwritten day by day.
        dayLabels.clear();
        timeLabels.clear();
        for (int i = 0; i < scheduleData.size(); i++) {
            if (selectMode == 0) {
                dayLabels.add(DateUtils2.formatDayLabel(scheduleData.get(i).getDay()));
            } else {
                dayLabels.add(DateUtils2.formatLongDayLabel(scheduleData.get(i).getDay()));
            }
            ArrayList<String> stringArrayList = new ArrayList<>();
            ArrayList<ChangeCourseTime> courseTimes = new ArrayList<>();

            for (int j = 0; j < scheduleData.get(i).getDailyScheduleTime().size(); j++) {
                // Slots marked selected are skipped in both the label and slot lists, which keeps
                // their positions aligned.
                if (scheduleData.get(i).getDailyScheduleTime().get(j).isSelected())
                    continue;
                // Keeps the first five characters of the start time, so "09:30:00" becomes
                // "09:30"; a shorter string throws StringIndexOutOfBoundsException.
                stringArrayList.add(scheduleData.get(i).getDailyScheduleTime().get(j).getStartTime().substring(0, 5));
                ChangeCourseTime changeCourseTime = new ChangeCourseTime();
                // Begin and end values are the day string, a space, then the full slot time, for
                // example day + " 09:30:00".
                changeCourseTime.setBeginDate(scheduleData.get(i).getDay() + " " + scheduleData.get(i)
                        .getDailyScheduleTime().get(j).getStartTime());
                changeCourseTime.setEndDate(scheduleData.get(i).getDay() + " " + scheduleData.get(i)
                        .getDailyScheduleTime().get(j).getEndTime());
                changeCourseTime.setTimeslotId(scheduleData.get(i).getDailyScheduleTime().get(j).getSlotId());
                courseTimes.add(changeCourseTime);
            }
            timeLabels.add(stringArrayList);
            timeSlotMap.put(scheduleData.get(i).getDay(), courseTimes);
        }
    }

    @Override
    public void initView() {
        initData();
        tvForeignSettime.setText(String.valueOf(selectedTime));
        picker = new WheelPicker<>(llForeignSetTime);
        // The picker gets options only when there are day entries; otherwise it is created but
        // left empty.
        if (!ListU.isEmpty(timeLabels)) {
            picker.setOptions(dayLabels, timeLabels, true);
            picker.setCyclic(false, false);
            // Both wheels start on their first entry, the first day and its earliest listed slot.
            picker.setCurrentItems(0, 0);
            if (selectMode == 1) {
                options1.setTextSize(18f);
                options2.setTextSize(18f);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) options1.getLayoutParams();
                // In long-label mode the day wheel takes 3 parts of the row and the time wheel 2,
                // giving the longer day text more room.
                layoutParams1.weight = 3;
                options1.setLayoutParams(layoutParams1);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) options2.getLayoutParams();
                layoutParams2.weight = 2;
                options2.setLayoutParams(layoutParams2);
            }
        }
    }

    public ShareRecord buildResult() {
        // Index 0 is the day position and index 1 the slot position within that day's list.
        int[] currentItems = picker.getCurrentItems();
        ShareRecord shareRecord = new ShareRecord();
        shareRecord.setTime(selectedTime);
        shareRecord.setDay(schedule.getData().get(currentItems[0]).getDay());
        // The slot list is found by day string, so with duplicate days it is the last-built list
        // for that day.
        ArrayList<ChangeCourseTime> courseTimes = timeSlotMap.get(schedule.getData().get(currentItems[0]).getDay());
        shareRecord.setTimeslotId(courseTimes.get(currentItems[1]).getTimeslotId());
        shareRecord.setBeginDate(courseTimes.get(currentItems[1]).getBeginDate());
        shareRecord.setEndDate(courseTimes.get(currentItems[1]).getEndDate());
        // The title joins the shown labels, for example a day label, a space and "09:30".
        shareRecord.setTitle(dayLabels.get(currentItems[0]) + " " + timeLabels.get(currentItems[0]).get(currentItems[1]));
        return shareRecord;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // The parameter carries the fragment arguments from newInstance; when it is null, the
        // fields keep their defaults.
        if (savedInstanceState != null) {
            schedule = (Schedule) savedInstanceState.getSerializable("schedule");
            selectedTime = savedInstanceState.getInt("time");
            selectMode = savedInstanceState.getInt("selectMode");
        }
    }
}
