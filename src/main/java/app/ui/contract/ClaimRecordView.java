package app.ui.contract;

import com.alvodex.stu.model.ClaimAwardResult;

/**
 * Extends ProgressView, and load errors come through showClaimRecordError as a plain message
 * String.
 */
public interface ClaimRecordView extends ProgressView {
  /**
   * 显示领取的数目
   *
   * @param claimAwardResult
   * @param award
   */
  void showClaimRecord(ClaimAwardResult claimAwardResult, String award);

  /**
   * 显示提示信息
   *
   * @param today
   */
  void showClaimRecordHint(String today);

  /**
   * 显示加载数据错误信息
   *
   * @param msg
   */
  void showClaimRecordError(String msg);
}
