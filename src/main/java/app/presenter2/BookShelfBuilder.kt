/*
 * Used as an Rx mapping step that fills the given shelf list as a side effect and returns the
 * shelf names unchanged.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.BookShelf
import com.alvodex.stu.model.Books
import java.util.ArrayList
import java.util.Arrays
import rx.functions.Func1

class BookShelfBuilder(private val books: List<Books>, private val shelves: ArrayList<BookShelf>) : Func1<List<String>, List<String>> {
  override fun call(t: List<String>): List<String> {
    for (item in t) {
      val list: ArrayList<Books> = arrayListOf()
      for (it in books) {
        // books without "!!!"-marked catalogs go on every shelf, marked ones only on the matching shelf
        val catalogTitle = it.catalogs
        // The whole catalog array is turned into one string, so "!!!" anywhere inside any entry
        // counts as marked.
        val catalogText = Arrays.toString(catalogTitle)
        if (!catalogText.contains("!!!")) {
          if (!list.contains(it)) list.add(it)
        } else {
          for (e in catalogTitle) {
            // A marked book matches a shelf only by exact equality: shelf "A" needs the entry
            // "!!!A".
            if (StringUtils.equals(e, "!!!$item")) list.add(it)
          }
        }
      }
      // Example: names [A, B], book1 catalogs [x], book2 [!!!A] gives shelf A with [book1, book2]
      // and shelf B with [book1]; a shelf left empty is never added.
      if (ListU.notEmpty(list)) shelves.add(BookShelf(item, list))
    }
    return t
  }
}
