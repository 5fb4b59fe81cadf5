/*
 * Rx subscriber for a TodayTaskPresenter's famous-class request. A bean with a non-zero system
 * time is shown. A null bean, a zero time or an error each lead to onScheduleEmpty, and an error
 * is also passed on through onError2.
 */
package app.presenter2;

import com.alvodex.stu.model.FamousClassBean;

import rx.Subscriber;

public class FamousClassObserver extends Subscriber<FamousClassBean> {
    public final TodayTaskPresenter presenter;

    public FamousClassObserver (TodayTaskPresenter presenter) { this.presenter = presenter; }

    @Override
    public void onCompleted () {

    }

    @Override
    public void onError (Throwable e) {
        presenter.view.onScheduleEmpty();
        presenter.view.onError2(e);
    }

    @Override
    public void onNext (FamousClassBean classBean) {
        if (classBean != null && classBean.getSystemTime()!=0l) {
            presenter.view.showFamousClass(classBean);
        }else{
            presenter.view.onScheduleEmpty();
        }
    }
}
