/*
 * Forwards each class schedule emitted by an Rx stream straight to the presenter's view and turns
 * any stream error into the view's famous-class error state; completion does nothing.
 */
package app.presenter2;

import com.alvodex.stu.model.FamousClassBean;

import rx.Subscriber;

public class ClassScheduleSubscriber extends Subscriber<FamousClassBean.ClassSchedule> {

    public final FamousClassPresenter2 presenter;

    public ClassScheduleSubscriber(FamousClassPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(FamousClassBean.ClassSchedule classSchedule) {
        presenter.view.showClassSchedule(classSchedule);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showFamousError();
    }

    @Override
    public void onCompleted() {

    }


}
