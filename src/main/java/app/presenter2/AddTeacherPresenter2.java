/*
 * Drives a teacher search and a follow-up teacher apply request against a relationship repository,
 * reporting tips and loading state to a user-list view. showReportTip and onReportShare each check
 * the network and their input limits first and return early with a tip, so a request goes out only
 * after every check passes. A passing request shows a loading dialog and hands the repository a
 * callback object built with this presenter. The static methods getView and reportTeacherRequest
 * expose the view and the private analytics method to code outside the class, and analytics are
 * sent only while the application switch is on.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.StringU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.core.speech.RealnamePresenter;
import app.ui.contract.UserListView;
import app.presenter.ReportShareCallback;
import app.model.UserProfile;
import app.api.RelationshipRepository;
import app.util.StudentInfoHelper;
import app.util.AnalyticsTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTeacherPresenter2 extends RealnamePresenter implements ReportShareCallback {

  public UserListView userListView;
  public RelationshipRepository model;

  public AddTeacherPresenter2(UserListView userListView, RelationshipRepository model) {
    // userListView is the same view the super class gets.
    super(userListView);
    this.userListView = userListView;
    this.model = model;
  }

  public static UserListView getView(AddTeacherPresenter2 presenter) {
    return presenter.userListView;
  }

  @Override
  public void showReportTip(String username) {
    if (!StudentApplication.checkNetwork()) {
      userListView.onTip(getString2(R.string.network_unavailable));
      return;
    }
    // Names longer than 255 by StringU.length are rejected before the loading dialog appears, so a
    // rejected input never leaves a dialog open.
    if (StringU.length(username) > 255) {
      userListView.onTip(getString2(R.string.tip_add_friend_username_length));
      return;
    }
    userListView.showLoadingDialog(getString2(R.string.searching));
    // The result arrives later through RelationshipListCallback2, which holds this presenter; this
    // method does not hide the loading dialog itself.
    model.findTeacher2(username, new RelationshipListCallback2(this));
  }

  @Override
  public void onReportShare(String teacherId, String teacherName, String teacherNickname,
                            String searchText, String attachMessage) {
    if (!StudentApplication.checkNetwork()) {
      userListView.onTip(getString2(R.string.network_unavailable));
      return;
    }
    // The emoji check runs before the length check, so a message that is both too long and
    // contains emoji gets the invalid-message tip.
    if (StringU.containEmoji(attachMessage)) {
      userListView.onTip(getString2(R.string.tip_add_teacher_message_invalid));
      return;
    }
    // A message of 65 or more by StringU.length is rejected; exactly 64 passes.
    if (StringU.length(attachMessage) > 64) {
      userListView.onTip(getString2(R.string.tip_add_teacher_message_length));
      return;
    }
    userListView.hideEmpty();
    userListView.showLoadingDialog(getString2(R.string.sending_apply));
    // All five values go into the callback so they are still at hand when the response comes back.
    model.sendTeacherApply2(teacherId, attachMessage,
        new ScheduleSaveCallback(this, teacherId, teacherName, teacherNickname,
            searchText, attachMessage));
  }

  @Override
  public void showReportError(String error) {
    // Delegates to the inherited modifyRealname with the error text unchanged.
    modifyRealname(error);
  }

  /**
   * Static entry point so classes outside this one can reach the private trackTeacherRequest.
   */
  public static void reportTeacherRequest(AddTeacherPresenter2 presenter, String teacherId,
                                          String teacherName, String teacherNickname,
                                          String searchText, String attachMessage) {
    presenter.trackTeacherRequest(teacherId, teacherName, teacherNickname, searchText,
        attachMessage);
  }

  private void trackTeacherRequest(String teacherId, String teacherName, String teacherNickname,
                                   String searchText, String attachMessage) {
    if (!StudentApplication.isSwitchOn()) {
      return;
    }
    Map<String, Object> properties = new HashMap<>();
    properties.put("teacher_id", teacherId);
    properties.put("teacher_name", teacherName);
    properties.put("teacher_nickname", teacherNickname);
    // Earlier teacher ids are stored as JSON under teacher_array and decoded as a list of longs;
    // the property is added only when that list is non-empty, so a missing key leaves it out.
    List<Long> prevTeacherIds = GsonU.convert(
        preferences.getString("teacher_array"), new LongListTypeToken2(this).getType());
    if (ListU.notEmpty(prevTeacherIds)) {
      properties.put("teacher_array", prevTeacherIds);
    }
    UserProfile user = StudentInfoHelper.getCurrentStudent();
    // my_realname is left out when there is no current student.
    if (null != user) {
      properties.put("my_realname", user.getRealname());
    }
    properties.put("find_method", "add_teacher");
    properties.put("search_text", searchText);
    properties.put("request_text", attachMessage);
    AnalyticsTracker.getInstance().trackEventWithProperties("track", "teacher_request", properties);
  }
}
