/*
 * Chat contract that extends ErrorView. It shows one chat record string, or an empty state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface ChatView extends ErrorView {
  /**
   * 显示选中的扫码聊天记录
   *
   * @param chatRecord
   */
  void showChatMessage(String chatRecord);

  /**
   * 聊天记录集合为空
   */
  void showChatEmpty();
}
