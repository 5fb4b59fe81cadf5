/*
 * Observer that shows a course catalog list on the owner's view, or hands any error to the view's
 * onError2.
 */
package app.presenter2;

import com.alvodex.stu.model.CourseCatalogBean;

import java.util.List;

import rx.Observer;

/**
 * 订阅课程目录
 */
public class CourseCatalogSubscriber implements Observer<List<CourseCatalogBean>> {

  public final SubscribingPresenter owner;

  public CourseCatalogSubscriber(SubscribingPresenter subscribingPresenter) {
    owner = subscribingPresenter;
  }

  /**
   * Completion needs no action, because each list is shown as soon as it arrives in onNext.
   */
  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    owner.view.onError2(e);
  }

  @Override public void onNext(List<CourseCatalogBean> courseCatalog) {
    owner.view.showCatalog(courseCatalog);
  }
}
