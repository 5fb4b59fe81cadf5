/*
 * Forwards the language items to the presenter's view.
 */
package app.presenter2

import com.alvodex.stu.model.LanguageSingleItem
import rx.Observer

class LanguageSingleItemObserver(private val presenter: TodayTaskPresenter3) : Observer<List<LanguageSingleItem>> {
  override fun onNext(languageSingleItems: List<LanguageSingleItem>) {
    presenter.view.showLanguageItems(languageSingleItems)
  }

  override fun onError(e: Throwable) {
    presenter.view.onError2(e)
    // On error it shows null instead of the items, after reporting the error.
    presenter.view.showLanguageItems(null)
  }

  /**
   * Completion needs no action because each emitted list is shown in onNext.
   */
  override fun onCompleted() {
  }
}
