package app.ui.contract;

import com.alvodex.stu.model.Combo;
import com.alvodex.stu.model.CommentTeacherCount;
import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.WorkData;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * Extends SpeechListener and declares its own show and hide pairs for loading, empty and list,
 * plus refresh, finish and reset.
 */
public interface ShareView extends SpeechListener {
  void showShareCount(int count);

  void showSharePoster();
  void hideSharePoster();

  /**
   * 显示分享的组合列表
   *
   * @param list
   */
  void showShareCombos(List<Combo> list);

  /**
   * 显示分享的作业
   *
   * @param workData
   */
  void showShareWork(WorkData workData);

  /**
   * 显示分享的老师列表
   *
   * @param teacherInfo
   */
  void showShareTeacher(TeacherInfo teacherInfo);

  /**
   * An error carries the SHARE_MEDIA platform from the social share library together with an
   * avatar String.
   */
  void showShareError(String avatar, SHARE_MEDIA media);

  /**
   * 显示分享的老师数量，听课总数等
   *
   * @param teacherCountData
   */
  void showShareTeacherCount(CommentTeacherCount teacherCountData);

  /**
   * 分享进度
   *
   * @param teacherSize
   * @param count
   * @param year
   */
  void showShareProgress(int teacherSize, int count, int year);

  /**
   * 分享按钮是否可点击
   *
   * @param click
   */
  void setShareEnabled(boolean click);

  /**
   * Share targets use the same SHARE_MEDIA type as showShareError, paired with a message.
   */
  void showShareTo(String message, SHARE_MEDIA media);

  /**
   * 分享信息
   *
   * @param shareMessage
   */
  void showShareMessage(String shareMessage);

  /**
   * 显示分享链接
   *
   * @param message
   */
  void showShareLink(String message);

  /**
   * 显示加载框
   */
  void showShareLoading();

  /**
   * 隐藏加载框
   */
  void hideShareLoading();

  /**
   * 显示数据为空
   */
  void showShareEmpty();
  void hideShareEmpty();

  /**
   * 显示分享的列表
   */
  void showShareList();
  void hideShareList();

  void refreshShare();
  void finishShare();

  void resetShare();

  void setShareVisible(boolean visible);
}
