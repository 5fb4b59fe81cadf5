/*
 * Loads kindergarten history for an id with RxJava and keeps each subscription in a
 * CompositeSubscription, so release can cancel any pending loads.
 */
package app.presenter2;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.ui.contract.KindergartenView;
import app.presenter.ScoreView;
import app.api.course.KindergartenHistoryService;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TeacherListPresenter extends BasePresenter implements ScoreView {

  public KindergartenView view;
  public KindergartenHistoryService model;
  /**
   * clear unsubscribes every held subscription and leaves the composite usable for later loads.
   */
  public CompositeSubscription subscriptions;

  public TeacherListPresenter(KindergartenView view, KindergartenHistoryService model) {
    this.view = view;
    this.model = model;
    this.subscriptions = new CompositeSubscription();
  }

  @Override
  public void loadTeachers(long id) {
    if (!StudentApplication.checkNetwork()) {
      view.onTip(getString2(R.string.network_unavailable));
      return;
    }
    view.showLoadingDialog("");
    Subscription subscription = model.fetchKindergartenHistory(id)
        .compose(ioTransformer())
        .subscribe(teachers -> {
          view.hideLoadingDialog();
          // A null or empty list shows the empty view.
          if (ListU.isEmpty(teachers)) {
            view.showKindergartenEmpty();
          } else {
            view.showKindergartenHistory(teachers);
          }
        }, t -> {
          view.hideLoadingDialog();
          // A 404 counts as having no history, so the empty view is shown; onError2 is still
          // called for every error, 404 included.
          if (t instanceof HttpException && ((HttpException) t).code() == 404) {
            view.showKindergartenEmpty();
          }
          view.onError2(t);
        });

    subscriptions.add(subscription);
  }

  @Override
  public void release() {
    if (subscriptions != null) subscriptions.clear();
  }
}
