package app.ui.contract;

import app.core.speech.ErrorView;

/**
 * Clearing, the length limit and the hint are separate calls on one input field.
 */
public interface InputView extends ErrorView {
  /**
   * 清空输入框
   */
  void clearInput();

  /**
   * 设置输入框长度
   *
   * @param size
   */
  void setInputLimit(int size);

  /**
   * 显示提示
   *
   * @param hint
   */
  void showInputError(final String hint);
}
