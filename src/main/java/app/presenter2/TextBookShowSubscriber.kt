package app.presenter2

import app.util.EventTracker
import com.alvodex.stu.model.TextBookShowData
import rx.Observer

/**
 * Sends each TextBookShowData emission to the presenter's view. Failures are logged, passed to
 * onError2 and followed by showTextBook(null); completion does nothing.
 */
class TextBookShowSubscriber(val presenter: TeachingMaterialPresenter4): Observer<TextBookShowData> {
    override fun onNext(t: TextBookShowData) {
        presenter.view.showTextBook(t)
    }

    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        EventTracker.reportDebug("获取教材失败")
        presenter.view.onError2(e)
        presenter.view.showTextBook(null)
    }
}
