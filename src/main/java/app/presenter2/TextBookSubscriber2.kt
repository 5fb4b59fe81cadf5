/*
 * Shows a loaded TextBookShowData through the SchoolSeriesPresenter's view.
 */
package app.presenter2

import app.util.EventTracker
import com.alvodex.stu.model.TextBookShowData
import rx.Observer

//获取教材返回值处理
class TextBookSubscriber2(val presenter:SchoolSeriesPresenter) : Observer<TextBookShowData> {
    override fun onNext(textBookShowData: TextBookShowData) {
        presenter.viewInterface.showTextBook(textBookShowData)
    }

    /**
     * On error the view gets the throwable, then showTextBook(null), so it must accept null.
     */
    override fun onError(e: Throwable) {
        EventTracker.reportDebug("获取教材失败")
        presenter.viewInterface.onError2(e)
        presenter.viewInterface.showTextBook(null)
    }

    override fun onCompleted() {

    }
}
