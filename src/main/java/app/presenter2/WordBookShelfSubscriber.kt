/*
 * Subscriber for the word bookshelf. A non-empty response is parsed with WordBookTypeToken into a
 * list of PaperBookCourse and shown. An empty or unparseable response shows null.
 */
package app.presenter2

import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.PaperBookCourse
import rx.Subscriber

/**
 * 获取单词书架
 */
class WordBookShelfSubscriber(val presenter: IntelligentWordPresenter) : Subscriber<String>() {
    override fun onNext(string: String) {
        // The full raw response is written to the debug log before parsing.
        EventTracker.reportDebug("获取单词书架成功 $string")
        var resultList: List<PaperBookCourse>? = null
        if (StringUtils.isNotEmpty(string)) {
            try {
                resultList = GsonU.convert(string, WordBookTypeToken().type)
            } catch (e: Exception) {
                resultList = null
            }
        }
        this.presenter.view.showPaperBookCourses(resultList)
    }

    /**
     * The error reaches the view first, then a null list is shown.
     */
    override fun onError(e: Throwable) {
        EventTracker.reportDebug("获取单词书架失败 " + e.message)
        this.presenter.view.onError2(e)
        this.presenter.view.showPaperBookCourses(null)
    }

    override fun onCompleted() {

    }
}
