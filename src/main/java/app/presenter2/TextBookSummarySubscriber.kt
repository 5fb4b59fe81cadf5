/*
 * Passes the textbook summary list to the word presenter's view; on error the view gets the error,
 * then a null summary.
 */
package app.presenter2

import com.alvodex.stu.model.TextBookSummaryList
import rx.Subscriber

/**
 * 获取课本列表 Subscriber
 */
class TextBookSummarySubscriber(val presenter: IntelligentWordPresenter) : Subscriber<TextBookSummaryList>() {
    override fun onNext(textBook: TextBookSummaryList) {
        this.presenter.view.showTextBookSummary(textBook)
    }

    override fun onError(e: Throwable) {
        this.presenter.view.onError2(e)
        this.presenter.view.showTextBookSummary(null)
    }

    override fun onCompleted() {

    }
}
