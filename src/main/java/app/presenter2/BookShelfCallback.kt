/*
 * Receives the processed catalog list and tells the presenter's view to show either the catalog
 * data or the empty state.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.BookShelf
import rx.functions.Action1

class BookShelfCallback(val presenter: SchoolSeriesPresenter, val bookShelves: ArrayList<BookShelf>) : Action1<List<String>> {
    override fun call(t: List<String>) {
        EventTracker.reportDebug("自主学习：书架获取整理之后的数据=》$t")
        if (ListU.isEmpty(t) || bookShelves.isEmpty()) {
            presenter.viewInterface.showNoCatalogData()
        }else{
            // Only the first shelf's books are shown; t serves only as an emptiness check.
            val shelfData = bookShelves[0]
            presenter.viewInterface.showCatalogData(shelfData.books)
        }
    }
}
