/*
 * Rx mapping step that turns a list of books into the titles returned by the presenter's
 * collectBookTitles.
 */
package app.presenter2

import com.alvodex.stu.model.Books
import rx.functions.Func1

class CatalogTitleMapper(private val helper: SchoolSeriesPresenter) : Func1<List<Books>, List<String>> {
  override fun call(t: List<Books>): List<String> {
    return helper.collectBookTitles(t)
  }
}
