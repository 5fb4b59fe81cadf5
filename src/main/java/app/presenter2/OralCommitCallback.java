/*
 * Handles the server's answer to an oral-exam submission started from HomePresenter. On success it
 * copies the returned gold and record score into the saved current student, posts a TextFlagTriple
 * marked successful, removes the cached oral data for the lesson and asks the view to refresh. On
 * failure it posts an unsuccessful TextFlagTriple. For a 400 reply whose body HomePresenter treats
 * as a duplicate submission, it also sets the event's third flag and removes the cache.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OralAllTestRecordBean;
import com.alvodex.stu.model.OralCommitResult;

import app.event.TextFlagTriple;
import app.model.UserProfile;
import app.util.EventTracker;
import app.util.StudentInfoHelper;

public class OralCommitCallback extends GsonCallback<OralCommitResult> {
    public final HomePresenter presenter;
    public final String lessonId;
    public final OralAllTestRecordBean testRecord;


    public OralCommitCallback(HomePresenter presenter, String lessonId, OralAllTestRecordBean testRecord) {
        this.presenter = presenter;
        this.lessonId = lessonId;
        this.testRecord = testRecord;
    }


    @Override
    public void success(OralCommitResult t) {
        // The result is logged before the null check, so a null result is reported too.
        EventTracker.reportDebug(HomePresenter.getFormattedString(this.presenter, R.string.oral_debug)+"提交考试数据成功 成绩为"+t);
        if (t != null) {
            UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
            if (currentStudent != null) {
                currentStudent.setGold(t.getGold());
                currentStudent.setScore(t.getRecord_score());
                StudentInfoHelper.saveStudent(currentStudent);
            }
        }
        // The success event, the cache removal and the refresh still happen when t is null or no
        // current student is saved.
        OttoManager.getInstance().post(new TextFlagTriple(true, this.lessonId, false));
        HomePresenter.callRemoveOralCache(this.presenter, this.lessonId);
        HomePresenter.getViewCallback(this.presenter).requestRefresh();
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug(HomePresenter.getMessageString(this.presenter, R.string.oral_debug) + " 口语考试提交数据失败的返回码："+error.getCode());
        if (error.getCode() == 400) {
            String s = error.getBody();
            EventTracker.reportDebug(HomePresenter.getDisplayString(this.presenter, R.string.oral_debug)+" 口语考试提交数据失败的返回信息："+s);
            if (HomePresenter.callIsDuplicateSubmission(this.presenter, s)) {
                OttoManager.getInstance().post(new TextFlagTriple(false, this.lessonId, true));
                // Here the cache is removed by the test record's own lesson id, while the event
                // carries the lessonId field.
                HomePresenter.callRemoveOralCache(this.presenter, this.testRecord.getLesson_id());
            } else {
                OttoManager.getInstance().post(new TextFlagTriple(false, this.lessonId, false));
            }
        }else{
            // Only failures other than 400 reach the view's network-error handler; 400 replies are
            // handled through events alone.
            HomePresenter.getViewCallback(this.presenter).onNetworkError(error);
            OttoManager.getInstance().post(new TextFlagTriple(false, this.lessonId, false));
        }
    }


}
