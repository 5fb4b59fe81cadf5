/*
 * Rx action that passes each emitted Books list to TeachingMaterialPresenter4's view through
 * getBooks.
 */
package app.presenter2

import com.alvodex.stu.model.Books
import rx.functions.Action1

class BooksDisplayAction(private val presenter: TeachingMaterialPresenter4) : Action1<List<Books>> {
    override fun call(t: List<Books>) {
        presenter.view.getBooks(t)
    }

}
