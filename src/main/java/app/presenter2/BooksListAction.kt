/*
 * Receives a loaded list of books and hands it unchanged to the presenter's view through getBooks.
 */
package app.presenter2

import com.alvodex.stu.model.Books
import rx.functions.Action1

/**
 * 知识点分类的数据处理
 */
class BooksListAction(val presenter: TeachingMaterialPresenter4) : Action1<List<Books>> {
    override fun call(bookList: List<Books>) {
        presenter.view.getBooks(bookList)
    }
}
