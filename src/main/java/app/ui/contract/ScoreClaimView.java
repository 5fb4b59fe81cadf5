/*
 * Score claim contract built on ProgressView. It shows a claim result with award text or a
 * ScoreListBean list, hides the content, or shows an error message.
 */
package app.ui.contract;

import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.ScoreListBean;

import java.util.List;

public interface ScoreClaimView extends ProgressView {
  /**
   * 显示领取结果
   *
   * @param claimAwardResult
   * @param award
   */
  void showScoreClaim(ClaimAwardResult claimAwardResult, String award);

  /**
   * 显示只有一个分数的情况
   *
   * @param score
   */
  void showScoreClaimList(List<ScoreListBean> score);

  /**
   * 隐藏信息
   */
  void hideScoreClaim();

  /**
   * 显示错误信息
   */
  void showScoreClaimError(String msg);
}
