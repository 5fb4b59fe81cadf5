/*
 * Member tryout contract that extends ErrorView. It shows MemberTryout data, and a notice that
 * takes a today string.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.MemberTryout;

public interface MemberTryoutView extends ErrorView {
  /**
   * 设置用户VIP信息
   *
   * @param tryout
   */
  void showTryout(final MemberTryout tryout);

  /**
   * 显示体验通知
   */
  void showTryoutNotice(final String today);
}
