package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.ClaimAwardResult;

/**
 * Claim result and claim failure use separate callbacks, and the ErrorView callbacks are inherited
 * as well.
 */
public interface ClaimAwardView extends ErrorView {
  /**
   * 显示领取奖励结果
   *
   * @param claimAwardResult
   * @param award
   */
  void showClaimAward(ClaimAwardResult claimAwardResult, String award);

  /**
   * 领取奖励失败
   *
   * @param msg
   */
  void showClaimError(String msg);
}
