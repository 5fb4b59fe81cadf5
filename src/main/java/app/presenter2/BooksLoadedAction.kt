/*
 * Rx action that forwards each emitted Books list to SchoolSeriesPresenter's
 * viewInterface.getBooks.
 */
package app.presenter2

import com.alvodex.stu.model.Books
import rx.functions.Action1

class BooksLoadedAction(private val presenter: SchoolSeriesPresenter) : Action1<List<Books>>{
    override fun call(t: List<Books>) {
        presenter.viewInterface.getBooks(t)
    }
}
