/*
 * Shows the famous-class data on the main course view, or the empty state when the data is missing
 * or failed.
 */
package app.presenter2

import com.alvodex.stu.model.FamousClassBean
import rx.Subscriber

class FamousClassSubscriber3(val presenter: MainCoursePresenter): Subscriber<FamousClassBean>() {
    override fun onNext(t: FamousClassBean?) {
        // A bean whose systemTime is 0 counts as empty, as does a null bean, so both lead to
        // showEmptyClass.
        if (t!=null&&t.systemTime!=0L){
            presenter.view.showFamousClass(t)
        }else{
            presenter.view.showEmptyClass()
        }
    }

    override fun onError(e: Throwable) {
        presenter.view.showEmptyClass()
        presenter.view.showError(e)
    }

    override fun onCompleted() {

    }

}
