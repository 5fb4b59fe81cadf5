/*
 * Callback for a teacher-matching request that reacts to each response's returnCode. Codes 100 and
 * 202 mean the student is still queued, 200 and 226 mean a match, and 206 means there are not
 * enough sessions left. The owner's uploading flag is shared between calls so that a match opens
 * the work only once. Class status is stored in preferences under the student id plus
 * "micro_class_status".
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
 * 匹配课程回调
 */
public class MatchCallback extends StringCallback {

  public final QuestionSharePresenter owner;

  public MatchCallback(QuestionSharePresenter questionSharePresenter) {
    owner = questionSharePresenter;
  }

  @Override public void success(String data) {
    // Any other code goes to the default branch, which only logs and leaves uploading unchanged.
    int returnCode = BaseJson.getInt(data, "returnCode");
    switch (returnCode) {
      case 100:
      case 202:
        // A queued response clears the flag, so a later match can open the work again.
        owner.uploading = false;
        int index = BaseJson.getInt(data, "data");
        // data is the queue position. With 3, the count 3 is shown; with 1, 0 or less, the loading
        // state is shown instead.
        if (index > 1) {
          EventTracker.reportButtonClick("waited_connect_5mcourse", "course");
          owner.view24.showShareCount(index);
        } else {
          // A notification is posted only at position 1 and only when AppStateUtil returns 1 for
          // the host context. The casts require the owner's view to be a Fragment.
          if (index == 1 && AppStateUtil.getAppState(QuestionSharePresenter.getHostContext(owner)) == 1) {
            LessonNotificationHelper helper = new LessonNotificationHelper(((Fragment) owner.view).getActivity());
            Notification.Builder builder = helper.buildPopupNotification(((Fragment) owner.view).getActivity(), "外教练习排到你啦~", "你前方还有1人排队，快去准备练习吧！>>");
            // 通知栏提醒
            helper.postNotification((int) System.currentTimeMillis(), builder);
          }
          EventTracker.reportButtonClick("connect_5mcourse", "course");
          EventTracker.reportDebug("正在匹配老师。前方排队人数：" + index);
          // Marks the class as "working" while the student waits.
          PreferenceU.getInstance(QuestionSharePresenter.getStudentContext(owner)).saveString(StudentApplication.getStudentId() + "micro_class_status", "working");
          owner.view24.showShareLoading();
        }
        break;
      case 200: // 匹配成功
      case 226:
        // The first 200 or 226 response sets uploading and opens the work. Later match responses
        // only log until another branch clears the flag.
        if (!owner.uploading) {
          owner.uploading = true;
          EventTracker.reportButtonClick("match_success_5mcourse", "course");
          // 设置标志位，表示外教课进行中
          PreferenceU.getInstance(QuestionSharePresenter.getViewContext(owner)).saveString(StudentApplication.getStudentId() + "micro_class_status", "ongoing");
          // WorkData comes from the "data" field. The log handles a null result, and showShareWork
          // receives the value as it is.
          WorkData coding = GsonU.convert(BaseJson.getString(data, "data"), WorkData.class);
          EventTracker.reportDebug("V课：匹配成功.教师ID：" + (coding == null ? "获取WorkData失败" : coding.getTeacherId()));
          owner.view24.showShareWork(coding);
        } else {
          EventTracker.reportDebug("V课：匹配成功.防止重复进入房间");
        }
        break;
      case 206: // 次数不够
        // Running out of sessions clears the flag and shows the empty state.
        owner.uploading = false;
        owner.view24.showShareEmpty();
        EventTracker.reportDebug("V课：次数不够。");
        break;
      default:
        EventTracker.reportDebug("V课：匹配老师失败" + returnCode);
        break;
    }
  }

  /**
   * A failed call clears the flag, so a later response can still act on a match.
   */
  @Override public void failure(RetrofitError error) {
    owner.uploading = false;
    owner.view.onNetworkError(error);
    EventTracker.reportDebug("V课：轮询接口调用失败");
  }
}
