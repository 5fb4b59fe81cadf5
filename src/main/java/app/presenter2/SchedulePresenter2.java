/*
 * Presenter for the scheduling screens, answering ChangeTimeCallback events. Most events show a
 * loading dialog and send one ScheduleApi request with a callback that holds this presenter.
 * isQuizPending combines the student's difficulty level with a per-student preference to decide
 * whether an empty time list hides the pick-time section or shows the empty state.
 */
package app.presenter2;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ChangeCourseTime;
import com.alvodex.stu.model.PickTime;

import app.api.ScheduleApi;
import app.core.speech.BasePresenter;
import app.model.UserProfile;
import app.presenter.ChangeTimeCallback;
import app.ui.contract.ScheduleView;
import app.util.PriceFormatter;
import app.util.StudentInfoHelper;

/**
 * Schedule模块Presenter
 */
public class SchedulePresenter2 extends BasePresenter implements ChangeTimeCallback {

    public ScheduleView view;
    public ScheduleApi model;

    public SchedulePresenter2(ScheduleView scheduleView, ScheduleApi scheduleModel) {
        this.view = scheduleView;
        this.model = scheduleModel;
    }

    /**
     * @return 是否初见测未通过
     */
    private boolean isQuizPending() {
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        // When there is no current student, the level stays 0, which counts as not pending.
        int levelOrder = 0;
        if (currentStudent != null) {
            //学生积分级别
            levelOrder = PriceFormatter.difficultyLevel(currentStudent.getDifficulty());
        }
        //true：初见测通过
        boolean isFinishQuiz = PreferenceU.getInstance(CommApplication.getAppContext())
                .getBoolean("is_finish_quiz_" + StudentApplication.getStudentId(), false);
        // Pending means this student's quiz flag is false and the level is neither 0 nor 1. For
        // example, level 3 with no saved flag gives true, while level 1 gives false whatever the
        // flag.
        return !isFinishQuiz
                && levelOrder != 1
                && levelOrder != 0;
    }

    @Override
    public void onTimeEmpty() {
        if (isQuizPending()) {
            view.hidePickTime();
        } else {
            view.showEmpty();
        }
    }

    @Override
    public void onTimeSelect(long courseId) {
        view.showLoadingDialog(context.getString(R.string.get_time));
        model.getAvailableChangeTime(courseId, new ScheduleFetchCallback(this));
    }

    @Override
    public void showTimePair(String cn, String en) {
        // The network is checked before the name, so an offline user gets the network tip even
        // when the name is empty.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString(R.string.network_unavailable));
            return;
        }
        if (StringUtils.isEmpty(cn)) {
            view.onTip(getString(R.string.please_set_right_englishname));
            return;
        }
        // The first letter is upper-cased and the rest lower-cased, so "aLICE" becomes "Alice". A
        // one-letter name also works, because substring(1) is then empty. The formatted name is
        // also passed to EnglishNameCallback2.
        String en1 = cn.substring(0, 1).toUpperCase() + cn.substring(1).toLowerCase();
        view.showLoadingDialog("");
        model.changeEnglishName(en1, en, new EnglishNameCallback2(this, en1));
    }

    @Override
    public void showTimeTip(String nation) {
        // Nation "CN" sends id 1; any other value, including null or empty, sends 2.
        int id = 2;
        if (StringUtils.isNotEmpty(nation) && nation.equals("CN")) {
            id = 1;
        }
        model.continueLastTeacher2(id, new TeacherAssignCallback(this));
    }

    @Override
    public void onPickTime(PickTime pickTime) {
        view.showLoadingDialog(context.getString(R.string.adding_course));
        // The PickTime is also kept in PickTimeCallback, so it is still available when the reply
        // arrives.
        model.sendPickTime2(pickTime, new PickTimeCallback(this, pickTime));
    }

    @Override
    public void onChangeTimeData(
            boolean isSelectTime,
            long courseScheduleId,
            String en1,
            String en2,
            int courseSchedulesSize,
            String importance,
            String nationality,
            String dataRegion
    ) {
        view.showLoadingDialog(context.getString(R.string.get_time));
        model.getSelectTime2(isSelectTime, courseScheduleId, en1, en2, courseSchedulesSize, importance, nationality, dataRegion,
                new ScheduleCallback(this, courseSchedulesSize));
    }

    @Override
    public void onChangeTime(ChangeCourseTime info) {
        view.showLoadingDialog(context.getString(R.string.change_timing));
        model.submitChangeTime2(info, new ExchangeCallback(this));
    }

    static Context getAppContext(SchedulePresenter2 p) {
        return p.context;
    }

    static Context getHostContext(SchedulePresenter2 p) {
        return p.context;
    }

    static String getString(SchedulePresenter2 p, int resId) {
        return p.getString(resId);
    }
}
