/*
 * Emits each catalog string of a Books result as an Observable, and adds the default category name
 * to the shared categories list when no entry carries the "!!!" marker.
 */
package app.presenter2

import com.alvodex.stu.model.Books
import rx.Observable
import rx.functions.Func1
import java.util.Arrays

class BookCatalogFunc(val categories: ArrayList<String>) : Func1<Books, Observable<String>> {
    override fun call(t: Books): Observable<String> {
        val catalogTitle = t.catalogs
        // Arrays.toString joins all entries into one string, so a single contains check covers
        // every entry.
        val catalogStr = Arrays.toString(catalogTitle)
        // catalogs without a "!!!"-prefixed entry fall into the default category
        if (!catalogStr.contains("!!!")) {
            if (!categories.contains("默认分类")) {
                categories.add("默认分类")
            }
        }
        return Observable.from(catalogTitle)
    }
}
