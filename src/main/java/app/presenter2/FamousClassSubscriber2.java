/*
 * Subscriber for famous-teacher class data. It shows the class on the view, or the empty-schedule
 * state when the data is missing or failed to load.
 */
package app.presenter2;

import com.alvodex.stu.model.FamousClassBean;

import rx.Subscriber;

/**
 * 名师课程
 */
public class FamousClassSubscriber2 extends Subscriber<FamousClassBean> {

  public final FamousClassPresenter owner;

  public FamousClassSubscriber2(FamousClassPresenter famousClassPresenter) {
    owner = famousClassPresenter;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    // On error the empty state is shown first and the error is then passed on.
    owner.view.onScheduleEmpty();
    owner.view.onError2(e);
  }

  @Override public void onNext(FamousClassBean famousClassBean) {
    // A null bean or a system time of 0 counts as no schedule; for example, a bean with systemTime
    // 0 never reaches showFamousClass.
    if (famousClassBean == null || famousClassBean.getSystemTime() == 0) {
      owner.view.onScheduleEmpty();
    } else {
      owner.view.showFamousClass(famousClassBean);
    }
  }
}
