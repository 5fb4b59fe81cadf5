/*
 * Func2 combiner that pairs the free-unit response text and the book list in one BooksUnitFree.
 */
package app.presenter2

import com.alvodex.stu.model.Books
import com.alvodex.stu.model.BooksUnitFree
import rx.functions.Func2

object BooksUnitFreeFactory : Func2<String, List<Books>, BooksUnitFree> {
    override fun call(textBookFreeStr: String, Books: List<Books>) =
            BooksUnitFree(textBookFreeStr,Books)
}
