/*
 * Rx action that passes the emitted TutorNaturalBean list, possibly null, to the view's
 * showTutorNatural.
 */
package app.presenter2

import com.alvodex.stu.model.TutorNaturalBean
import rx.functions.Action1

class TutorNaturalListAction(private val presenter: MainIntelligentCoursePresenter):Action1<List<TutorNaturalBean>>{
    override fun call(t: List<TutorNaturalBean>?) {
        presenter.view.showTutorNatural(t)
    }
}
