/*
 * Subscriber for the famous-school course bean. A null bean, or one whose systemTime is 0, shows
 * the default display; any other bean shows all its data.
 */
package app.presenter2

import com.alvodex.stu.model.FamousClassBean
import rx.Subscriber

/**
 * 获取名校课程列表 Subscriber
 */
class FamousClassSubscriber4(val presenter: MainIntelligentCoursePresenter) : Subscriber<FamousClassBean>() {
    override fun onNext(bean: FamousClassBean?) {
        if (bean == null || bean.systemTime == 0L) {
            this.presenter.view.displayDefault()
        } else
            this.presenter.view.displayAllData(bean)
    }

    /**
     * On error the default display is shown first, then the error reaches the view.
     */
    override fun onError(e: Throwable) {
        this.presenter.view.displayDefault()
        this.presenter.view.onError2(e)
    }

    override fun onCompleted() {

    }
}
