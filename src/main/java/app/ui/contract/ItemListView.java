/*
 * Contract that extends ErrorView, with one callback that takes an untyped list of objects.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import java.util.List;

public interface ItemListView extends ErrorView {
  /**
   * 显示列表数据
   *
   * @param items
   */
  void showItems(List<Object> items);
}
