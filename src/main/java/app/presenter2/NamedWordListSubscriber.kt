/*
 * Subscriber for one category's word list; the category only labels the debug logs. A non-empty
 * response is parsed with WordListTypeToken into a list of PaperBookCourse. An empty or
 * unparseable response shows null.
 */
package app.presenter2

import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.PaperBookCourse
import rx.Subscriber

/**
 * 获取指定类别的单词列表
 */
class NamedWordListSubscriber(val presenter: IntelligentWordPresenter, val category: String) : Subscriber<String>() {
    override fun onNext(string: String) {
        EventTracker.reportDebug("获取" + this.category + "单词列表成功 $string")
        var resultList: List<PaperBookCourse>? = null
        if (StringUtils.isNotEmpty(string)) {
            try {
                resultList = GsonU.convert(string, WordListTypeToken().type)
            } catch (e: Exception) {
                resultList = null
            }
        }
        this.presenter.view.showPaperBookCourses(resultList)
    }

    /**
     * On error the view gets the error first, then a null list, the same list it gets for an empty
     * response.
     */
    override fun onError(e: Throwable) {
        EventTracker.reportDebug("获取" + this.category + "单词列表失败 " + e.message)
        this.presenter.view.onError2(e)
        this.presenter.view.showPaperBookCourses(null)
    }

    override fun onCompleted() {

    }
}
