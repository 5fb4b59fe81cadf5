/*
 * Feeds a FamousClassBean to the IntelligentCoursePresenter's view. A null bean, a systemTime of
 * 0, or any error leads to onNoRecommendCourse, and errors are also passed to onError2.
 */
package app.presenter2

import com.alvodex.stu.model.FamousClassBean
import rx.Subscriber

class FamousClassDataSubscriber(val presenter: IntelligentCoursePresenter): Subscriber<FamousClassBean>(){
    override fun onNext(t: FamousClassBean?) {
        if (t == null || 0L == t.systemTime) {
            presenter.view.onNoRecommendCourse()
        } else {
            presenter.view.displayAllData(t)
        }
    }

    override fun onCompleted() {

    }

    override fun onError(t: Throwable) {
        presenter.view.onNoRecommendCourse()
        presenter.view.onError2(t)

    }
}
