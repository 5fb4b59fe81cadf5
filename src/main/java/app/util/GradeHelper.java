/*
 * Maps a numeric level from 1 to 15 to a stage label, a display colour or a term name: 1–6 junior
 * high, 7–12 senior high, 13–14 CET-4/6 and 15 TOEFL. Each method is static and has no state.
 */
package app.util;

import android.content.Context;

import com.alvodex.stu.R;

public class GradeHelper {
    /**
     * Levels 1–6 give 初中, 7–12 give 高中 and 13–14 give 四六级. Every other value, including 15, 0 and
     * negatives, keeps the 托福 default.
     */
    public static String getStageName(int proficiencyLevel){
        String stageName="托福";
        switch (proficiencyLevel) {
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                stageName="高中";
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                stageName="初中";
                break;
            case 13:
            case 14:
                stageName="四六级";
                break;

        }
        return stageName;
    }

    /**
     * Values outside 1–15 keep the question_current default, and level 15 sets that same colour
     * explicitly.
     */
    public static int getGradeColor(int proficiencyLevel, Context context) {
        int levelColor = context.getResources().getColor(R.color.question_current);
        switch (proficiencyLevel) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                levelColor = context.getResources().getColor(R.color.c_9dc400);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                levelColor = context.getResources().getColor(R.color.c_75a8ec);
                break;
            case 13:
            case 14:
                levelColor = context.getResources().getColor(R.color.c_ff6500);
                break;
            case 15:
                levelColor = context.getResources().getColor(R.color.question_current);
                break;
        }
        return levelColor;
    }

    /**
     * Levels 1–12 name a school term in order, for example 3 is 初二上 and 8 is 高一下. 13, 14 and 15
     * are CET-4, CET-6 and TOEFL, and any other value gives 托福优秀.
     */
    public static String getGradeName(int grade) {
        switch (grade) {
            case 1:
                return "初一上";
            case 2:
                return "初一下";
            case 3:
                return "初二上";
            case 4:
                return "初二下";
            case 5:
                return "初三上";
            case 6:
                return "初三下";
            case 7:
                return "高一上";
            case 8:
                return "高一下";
            case 9:
                return "高二上";
            case 10:
                return "高二下";
            case 11:
                return "高三上";
            case 12:
                return "高三下";
            case 13:
                return "四级";
            case 14:
                return "六级";
            case 15:
                return "托福";
            default:
                return "托福优秀";
        }
    }
}
