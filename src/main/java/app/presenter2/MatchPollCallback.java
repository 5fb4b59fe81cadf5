/*
 * Turns each poll reply into an update of ReviewStatePresenter's view3, switching on returnCode.
 * Codes 100/202 report the queue position, 200/226 open the matched work, 206 shows the work
 * error, and others are only logged. The presenter's cancelling flag is shared state. It is
 * cleared on failure and in the 100/202 and 206 branches, and set on a match, so a match is
 * handled once until something clears it again.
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

//发起匹配后开始轮询请求结果
public class MatchPollCallback extends StringCallback {
    public final ReviewStatePresenter presenter;

    public MatchPollCallback(ReviewStatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.cancelling = false;
        presenter.view3.onNetworkError(retrofitError);
        EventTracker.reportDebug("V课：轮询接口调用失败");
    }

    @Override
    public void success(String json) {
        int code = BaseJson.getInt(json, "returnCode");
        switch (code) {
            case 100:
            case 202:{
                presenter.cancelling = false;
                int position = BaseJson.getInt(json, "data");
                // A position of 1 or less sets the student's status preference to "working" and
                // shows the loading state. A position of, for example, 3 takes the else branch and
                // only shows the count 3.
                if (position <= 1) {
                    if (position == 1) {
                        // The popup notification is posted only at exactly position 1 and only
                        // when AppStateUtil.getAppState returns 1. view3 is cast to Fragment to
                        // reach its activity, so it must be a Fragment here.
                        if (AppStateUtil.getAppState(ReviewStatePresenter.getContext(presenter)) == 1) {
                            LessonNotificationHelper helper = new LessonNotificationHelper(((Fragment) presenter.view3).getActivity());
                            Notification.Builder builder = helper.buildPopupNotification(((Fragment) presenter.view3).getActivity(), "外教练习排到你啦~", "你前方还有1人排队，快去准备练习吧！>>");
                            helper.postNotification((int)System.currentTimeMillis(), builder);
                        }
                    }
                    EventTracker.reportButtonClick("connect_5mcourse","course");
                    // The key is the student id followed by "micro_class_status", so each student
                    // on the device keeps a separate status value.
                    PreferenceU.getInstance(ReviewStatePresenter.getHostContext(presenter)).saveString( StudentApplication.getStudentId()+"micro_class_status","working");
                    EventTracker.reportDebug("正在匹配老师。前方排队人数：" + position);
                    presenter.view3.showWorkLoading();
                } else {
                    EventTracker.reportButtonClick("waited_connect_5mcourse","course");
                    presenter.view3.showWorkCount(position);
                }
                break;
            }
            case 200://配对成功
            case 226: {
                // The cancelling check drops repeated match replies, so showWork and the "ongoing"
                // status write run only once per match.
                if (!presenter.cancelling) {
                    presenter.cancelling = true;
                    EventTracker.reportButtonClick("match_success_5mcourse","course");
                    PreferenceU.getInstance(ReviewStatePresenter.getActivityContext(presenter)).saveString( StudentApplication.getStudentId()+"micro_class_status","ongoing");
                    // If conversion fails, data is null: the log records a fallback text and
                    // showWork still receives null.
                    WorkData data = GsonU.convert(BaseJson.getString(json, "data"),WorkData.class);
                    EventTracker.reportDebug("V课：匹配成功.教师ID：" + (data == null? "获取WorkData失败" : data.getTeacherId()));
                    presenter.view3.showWork(data);
                }
                break;
            }
            case 206: {//次数不足
                presenter.cancelling = false;
                EventTracker.reportDebug("V课：次数不够。");
                presenter.view3.showWorkError();
                break;
            }
            // Unlisted codes leave cancelling and the view unchanged.
            default: {
                EventTracker.reportDebug("V课：匹配老师失败");
            }
        }
    }
}
