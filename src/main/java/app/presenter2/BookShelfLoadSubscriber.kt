/*
 * Shows the books of the first shelf from the grouping step, or the empty catalog state when there
 * are no names or no shelves.
 */
package app.presenter2

import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.BookShelf
import app.util.EventTracker
import rx.functions.Action1

class BookShelfLoadSubscriber(private val presenter: IntelligentCoursePresenter, private val bookShelves: ArrayList<BookShelf>) : Action1<List<String>> {
    override fun call(strings: List<String>) {
        EventTracker.reportDebug("自主学习：书架获取整理之后的数据=》$strings")
        // The bookShelves check guards bookShelves[0] below.
        if (ListU.isEmpty<String>(strings) || bookShelves.isEmpty()) {
            presenter.view.showNoCatalogData()
            return
        }
        presenter.view.showCatalogData(bookShelves[0].books)
    }
}
