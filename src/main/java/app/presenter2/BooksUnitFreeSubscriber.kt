/*
 * Shows the book list after marking the free unit. The response text must carry a SUCCESS status,
 * and then its flagShowTag and unit1Name fields decide which book gets isShowFreeUnit. The loading
 * dialog is hidden in onNext and onError; onCompleted does nothing.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.BooksUnitFree
import app.log.CrashReporter
import app.util.EventTracker
import app.util.Logger
import rx.Subscriber

class BooksUnitFreeSubscriber(private val presenter: TeachingMaterialPresenter2) : Subscriber<BooksUnitFree>() {

    override fun onNext(booksUnitFree: BooksUnitFree) {
        presenter.view.hideLoadingDialog()
        var isHaveFree = false
        var unit1Name = ""
        val textBookFreeStr = booksUnitFree.textBookFree
        EventTracker.reportDebug("textBookFreeStr 教材同步 $textBookFreeStr")
        if (StringUtils.isNotEmpty(textBookFreeStr) && StringUtils.equals(BaseJson.getString(textBookFreeStr, "status"), "SUCCESS")) {
            isHaveFree = BaseJson.getBoolean(textBookFreeStr, "flagShowTag")
            unit1Name = BaseJson.getString(textBookFreeStr, "unit1Name", "")
        }
        val Books = booksUnitFree.booksList
        // When the free flag is off, each book's isShowFreeUnit stays as it arrived.
        if (ListU.notEmpty(Books) && isHaveFree && Books != null) {
            for (bean in Books) {
                // Only a name equal to unit1Name marks a book, and every other book is set to
                // false here.
                bean.isShowFreeUnit = StringUtils.equals(bean.name, unit1Name)
                Logger.logInfo("isHaveFree --- $bean")
            }
        }
        presenter.view.showBooks(Books)
    }

    override fun onError(e: Throwable) {
        presenter.view.hideLoadingDialog()
        EventTracker.reportDebug("获取知识点分类数据失败  $e")
        CrashReporter.reportException(e)
    }

    override fun onCompleted() {}
}
