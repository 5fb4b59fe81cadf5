/*
 * Turns a Books result into an Observable of its catalog names. As a side effect, it adds "默认分类"
 * once to the shared categories list when no catalog text contains "!!!".
 */
package app.presenter2

import com.alvodex.stu.model.Books
import rx.Observable
import rx.functions.Func1

class BooksCatalogMapper(val categories: ArrayList<String>): Func1<Books, Observable<String>> {
    override fun call(books: Books): Observable<String> {
        val catalogs: Array<String> = books.getCatalogs()
        val catalogsString = catalogs.contentToString()
        // The check runs on the joined array text, so "!!!" anywhere in any name counts. The
        // categories check keeps repeated calls from adding the entry twice.
        if (!catalogsString.contains("!!!")
            && !categories.contains("默认分类")) {
            categories.add("默认分类")
        }
        return Observable.from(catalogs)
    }

}
