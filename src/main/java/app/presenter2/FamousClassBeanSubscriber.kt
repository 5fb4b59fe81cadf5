/*
 * Shows a FamousClassBean on the AdvanceCoursePresenter's view. A null bean or a systemTime of 0
 * shows the default instead, and errors also show the default before reaching onError2.
 */
package app.presenter2

import com.alvodex.stu.model.FamousClassBean
import rx.Subscriber

class FamousClassBeanSubscriber(val presenter: AdvanceCoursePresenter) : Subscriber<FamousClassBean>() {
    override fun onNext(t: FamousClassBean?) {
        if (t == null || 0L == t.systemTime) {
            presenter.view.displayDefault()
        } else {
            presenter.view.showFamousClass(t)
        }
    }

    override fun onCompleted() {

    }

    override fun onError(t: Throwable) {
        presenter.view.displayDefault()
        presenter.view.onError2(t)

    }
}
