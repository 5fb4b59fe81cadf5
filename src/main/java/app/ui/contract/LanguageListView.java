/*
 * Language list contract that extends ErrorView. It shows a list of LanguageSingleItemDetail
 * entries, or hides the list.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.LanguageSingleItemDetail;

import java.util.List;

public interface LanguageListView extends ErrorView {
  /**
   * 分享拿数据
   *
   */
  void showLanguageList(List<LanguageSingleItemDetail> voiceList);

  /**
   * 没有数据
   */
  void hideLanguageList();
}
