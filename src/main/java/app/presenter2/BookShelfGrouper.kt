/*
 * Builds one BookShelf per incoming name and appends it to the shared bookShelves list, then
 * returns the names unchanged, so the grouping is a side effect that a later step holding the same
 * list reads.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.BookShelf
import com.alvodex.stu.model.Books
import rx.functions.Func1

class BookShelfGrouper(private val books: List<Books>, private val bookShelves: ArrayList<BookShelf>) : Func1<List<String>, List<String>> {
    override fun call(strings: List<String>): List<String> {
        for (parent in strings) {
            // This local list shadows the books field, so the source list is reached only as
            // this.books.
            val books = ArrayList<Books>()
            for (book in this.books) {
                val s = book.catalogs.contentToString()
                // A book with "!!!" in its catalogs joins a shelf only through an entry exactly
                // "!!!" plus the name, such as "!!!Math" for Math, once per matching entry; other
                // books join every shelf once.
                if (s.contains("!!!")) {
                    for (child in book.catalogs) {
                        if (StringUtils.equals(child, "!!!$parent")) {
                            books.add(book)
                        }
                    }
                } else {
                    if (!books.contains(book)) {
                        books.add(book)
                    }
                }
            }
            if (ListU.notEmpty(books)) {
                bookShelves.add(BookShelf(parent, books))
            }
        }
        return strings
    }
}
