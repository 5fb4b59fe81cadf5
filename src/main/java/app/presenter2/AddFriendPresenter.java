/*
 * Presenter that sends friend requests and teacher applications for a chat user after checking the
 * network, emoji content and message length. It also records both kinds of request as analytics
 * events. Each send path shows a tip and stops at the first failed check, so the loading dialog
 * appears only for a request that is actually sent. The result goes to AddFriendCallback or
 * ResultCallback, which get the user, name and message. The static helpers let other classes reach
 * the private tracking methods and the inherited string lookups.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.StringU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.api.FriendApi;
import app.api.RelationshipRepository;
import app.core.speech.RealnamePresenter;
import app.model.EMChatUser;
import app.model.UserProfile;
import app.presenter.ExerciseCallback;
import app.ui.contract.NoticeView;
import app.util.AnalyticsTracker;
import app.util.StudentInfoHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加好友
 */
public class AddFriendPresenter extends RealnamePresenter implements ExerciseCallback {

  /**
   * The same view object is passed to the superclass and kept here, so tips and dialogs go to the
   * view the presenter was built with.
   */
  public NoticeView noticeView;
  /**
   * Used only for friend requests; teacher applications go through a RelationshipRepository
   * instead.
   */
  public FriendApi repository;

  public AddFriendPresenter(NoticeView view, FriendApi model) {
    super(view);
    this.noticeView = view;
    this.repository = model;
  }

  /**
   * Public entry point to the private friend-request tracker, for code outside this class such as
   * callbacks.
   */
  public static void trackFriendRequestOf(AddFriendPresenter presenter, EMChatUser user, String nickname, String message) {
    presenter.trackFriendRequest(user, nickname, message);
  }

  public static String getResourceStringOf(AddFriendPresenter presenter, int resId) {
    return presenter.getString2(resId);
  }

  public static String getTextOf(AddFriendPresenter presenter, int resId) {
    return presenter.getString2(resId);
  }

  public static NoticeView getView(AddFriendPresenter presenter) {
    return presenter.noticeView;
  }

  public static void trackTeacherRequestOf(AddFriendPresenter presenter, EMChatUser user, String nickname, String message) {
    presenter.trackTeacherRequest(user, nickname, message);
  }

  public static String getStringOf(AddFriendPresenter presenter, int resId) {
    return presenter.getString2(resId);
  }

  /**
   * Friend request path. The checks run in a fixed order: network, then emoji, then length.
   */
  @Override
  public void onExerciseStart(EMChatUser user, String message, String name) {
    if (!StudentApplication.checkNetwork()) {
      noticeView.onTip(getString2(R.string.network_unavailable));
      return;
    }
    if (StringU.containEmoji(message)) {
      noticeView.onTip(getString2(R.string.tip_add_student_message_invalid));
      return;
    }
    // The limit is inclusive: a length of 64 by StringU.length passes, and 65 shows the length
    // tip.
    if (StringU.length(message) > 64) {
      noticeView.onTip(getString2(R.string.tip_add_student_message_length));
      return;
    }
    noticeView.showLoadingDialog(getString2(R.string.send_addfriend_request));
    // The callback gets the user, search name and message, which are the same values the tracking
    // methods take.
    repository.addFriend2(user.getId(), message, new AddFriendCallback(this, user, name, message));
  }

  /**
   * Teacher application path. It uses the same checks as onExerciseStart, but shows
   * teacher-specific tips.
   */
  @Override
  public void onExerciseEnd(EMChatUser user, String message, String name) {
    if (!StudentApplication.checkNetwork()) {
      noticeView.onTip(getString2(R.string.network_unavailable));
      return;
    }
    if (StringU.containEmoji(message)) {
      noticeView.onTip(getString2(R.string.tip_add_teacher_message_invalid));
      return;
    }
    if (StringU.length(message) > 64) {
      noticeView.onTip(getString2(R.string.tip_add_teacher_message_length));
      return;
    }
    noticeView.showLoadingDialog(getString2(R.string.send_addfriend_request));
    // A new RelationshipRepository is created on each call, not taken from the injected FriendApi.
    RelationshipRepository relationshipRepo = new RelationshipRepository();
    relationshipRepo.sendTeacherApply2(user.getId(), message, new ResultCallback(this, user, name, message));
  }

  private void trackFriendRequest(EMChatUser user, String nickname, String message) {
    // No event is sent when the global switch is off or there is no user, so the later getters
    // never run on a null user.
    if (!StudentApplication.isSwitchOn() || user == null) {
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("friend_id", user.getId());
    params.put("friend_name", user.getUsername());
    params.put("friend_nickname", user.getNickname());

    params.put("find_method", "add_friend");
    params.put("search_text", nickname);
    params.put("request_text", message);

    AnalyticsTracker.getInstance().trackEventWithProperties("track", "friend_request", params);
  }

  private void trackTeacherRequest(EMChatUser user, String nickname, String message) {
    if (!StudentApplication.isSwitchOn() || user == null) {
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("teacher_id", user.getId());
    params.put("teacher_name", user.getUsername());
    params.put("teacher_nickname", user.getNickname());
    // Reads a JSON array of ids from inherited preferences and decodes it as List<Long> through
    // LongListTypeToken.
    String json = preferences.getString("teacher_array");
    LongListTypeToken listType = new LongListTypeToken(this);
    List<Long> list = GsonU.convert(json, listType.getType());
    // teacher_array is added only when the decoded list has entries, so an empty array leaves the
    // key out.
    if (ListU.notEmpty(list)) {
      params.put("teacher_array", list);
    }

    UserProfile student = StudentInfoHelper.getCurrentStudent();
    // my_realname is sent only when a current student profile exists.
    if (student != null) {
      params.put("my_realname", student.getRealname());
    }

    params.put("find_method", "add_friend");
    params.put("search_text", nickname);
    params.put("request_text", message);

    AnalyticsTracker.getInstance().trackEventWithProperties("track", "teacher_request", params);
  }

  /**
   * Forwards the info string unchanged to the inherited realname update.
   */
  @Override
  public void showExercise(String info) {
    modifyRealname(info);
  }

    /**
     * These three helpers all call getString, not the getString2 used by the other accessors.
     */
    static String getStringResById(AddFriendPresenter p, int resId) {
        return p.getString(resId);
    }

    static String getStringRes(AddFriendPresenter p, int resId) {
        return p.getString(resId);
    }

    static String getStringResAlt(AddFriendPresenter p, int resId) {
        return p.getString(resId);
    }
}
