/*
 * RxJava observer that shows the tutor list on the InternationalCoursePresenter's view as
 * received, with no empty check. On error it reports through onError2 and then calls showTutors
 * with null, so the view has to accept a null list. onCompleted does nothing.
 */
package app.presenter2;

import com.alvodex.stu.model.TutorNaturalBean;

import java.util.List;

import rx.Observer;

public class TutorNaturalObserver implements Observer<List<TutorNaturalBean>> {
    public final InternationalCoursePresenter presenter;

    public TutorNaturalObserver(InternationalCoursePresenter internationalCoursePresenter) {
        presenter = internationalCoursePresenter;

    }

    @Override
    public void onNext(List<TutorNaturalBean> tutorNaturalBeen) {
        presenter.internationalCourseView.showTutors(tutorNaturalBeen);
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.internationalCourseView.onError2(throwable);
        presenter.internationalCourseView.showTutors(null);
    }

    @Override
    public void onCompleted() {

    }
}
