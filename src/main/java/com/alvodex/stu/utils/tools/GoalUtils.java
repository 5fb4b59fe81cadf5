package com.alvodex.stu.utils.tools;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.entity.GoalRecord;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

public class GoalUtils {
    private static final String KEY = "goal_record";

    public static GoalRecord getGoalRecord() {
        GoalRecord record = GsonU.convert(PreferenceU.getInstance(CommApplication.getAppContext()).getString(KEY, ""), GoalRecord.class);
        return record != null ? record : new GoalRecord();
    }

    public static GoalRecord getCurrentGoal() { return getGoalRecord(); }

    public static void saveGoalRecord(GoalRecord record) {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveString(KEY, GsonU.string(record));
    }

    public static void updateGoal(GoalRecord record) { saveGoalRecord(record); }
}
