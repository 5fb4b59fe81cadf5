/*
 * Sends the language item list to the main course view and, on failure, reports the error and
 * clears the list.
 */
package app.presenter2

import com.alvodex.stu.model.LanguageSingleItem
import rx.Observer

class LanguageItemsSubscriber(val presenter: MainCoursePresenter):Observer<List<LanguageSingleItem>> {
    override fun onNext(result: List<LanguageSingleItem>) {
        presenter.view.showLanguageItems(result)
    }

    override fun onError(e: Throwable) {
        presenter.view.showError(e)
        // Null tells the view to drop any previous items after showing the error.
        presenter.view.showLanguageItems(null)
    }

    override fun onCompleted() {

    }
}
