/*
 * Language item contract that extends ErrorView. It shows a list of items, or an empty state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.LanguageSingleItemDetail;

import java.util.List;

import android.support.annotation.NonNull;

public interface LanguageItemView extends ErrorView {
  void showLanguageItems(@NonNull List<? extends LanguageSingleItemDetail> skillBeans);

  void showLanguageEmpty();
}
