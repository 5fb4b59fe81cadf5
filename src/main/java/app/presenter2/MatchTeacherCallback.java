/*
 * Handles each poll reply while a student waits for a teacher, reading returnCode and data from
 * the raw JSON. Waiting replies show the queue position or a matching screen, and store a working
 * status per student. A match stores an ongoing status and shows the work data. The presenter's
 * queued flag is shared across polls. Failures and the 100, 202 and 206 codes reset it, and the
 * first match sets it so that later match replies are ignored.
 */
package app.presenter2;

import android.app.Notification;
import android.support.v4.app.Fragment;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.WorkData;

import app.util.AppStateUtil;
import app.util.EventTracker;
import app.util.LessonNotificationHelper;

/**
 * V课轮询接口回调
 */

public class MatchTeacherCallback extends StringCallback {
    public final ReviewQueuePresenter presenter;

    public MatchTeacherCallback(ReviewQueuePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError err) {
        // Resetting the flag lets a later match reply be handled again.
        presenter.queued = false;
        presenter.view.onNetworkError(err);
        EventTracker.reportDebug("V课：轮询接口调用失败");
    }

    @Override
    public void success(String response) {

        final int code = BaseJson.getInt(response, "returnCode");

        switch (code) {
            case 100:
            case 202://排队中
                presenter.queued = false;
                // Here data is the queue position. Above 1 shows the count; 1 or less shows the
                // matching screen and stores the working status.
                int position = BaseJson.getInt(response, "data");
                if (position > 1) {
                    EventTracker.reportButtonClick("waited_connect_5mcourse", "course");
                    presenter.view26.showTeacherCount(position);
                } else {
                    // The notification is posted only when the position is exactly 1 and the app
                    // state reads 1. presenter.view is cast to Fragment to get its activity, so
                    // the view must be a Fragment.
                    if (position == 1 && AppStateUtil.getAppState(ReviewQueuePresenter.getContext(presenter)) == 1) {
                        //前方只剩1人，发条通知
                        LessonNotificationHelper helper =
                                new LessonNotificationHelper(((Fragment) presenter.view).getActivity());
                        Notification.Builder popup =
                                helper.buildPopupNotification(((Fragment) presenter.view).getActivity(),
                                        "外教练习排到你啦~",
                                        "你前方还有1人排队，快去准备练习吧！>>");
                        // The current time in milliseconds, cast to int, is used as the
                        // notification id, so notices posted at different times get different ids.
                        final int id = (int) System.currentTimeMillis();
                        helper.postNotification(id, popup);
                    }
                    EventTracker.reportButtonClick("connect_5mcourse", "course");
                    EventTracker.reportDebug("正在匹配老师，前方排队人数为：" + position);
                    PreferenceU.getInstance(ReviewQueuePresenter.getWorkingStatusContext(presenter))
                            .saveString(StudentApplication.getStudentId() + "micro_class_status",
                                    "working");//设置状态为匹配中
                    presenter.view26.showTeacherLoading();
                }
                break;
            case 200:
            case 226://匹配上老师
                // Only the first match reply after a reset stores the status and shows the work.
                // Repeats are dropped until the flag is reset again.
                if (!presenter.queued) {
                    presenter.queued = true;
                    EventTracker.reportButtonClick("match_success_5mcourse", "course");

                    PreferenceU.getInstance(ReviewQueuePresenter.getOngoingStatusContext(presenter))
                            .saveString(StudentApplication.getStudentId() + "micro_class_status",
                                    "ongoing");//设置状态为进行中
                    // If convert returns null, the log records the failure and the view still
                    // receives null.
                    WorkData workData = GsonU.convert(BaseJson.getString(response, "data"), WorkData.class);
                    EventTracker.reportDebug("V课：匹配成功.教师ID："
                            + (workData == null ? "获取WorkData失败" : workData.getTeacherId()));
                    presenter.view26.showTeacherWork(workData);
                }
                break;
            case 206://次数不够
                presenter.queued = false;
                presenter.view26.showTeacherEmpty();
                EventTracker.reportDebug("V课：次数不够。");
                break;
            // Unknown codes are only logged and leave the queued flag unchanged.
            default:
                EventTracker.reportDebug("V课：匹配老师失败");
                break;
        }
    }
}
