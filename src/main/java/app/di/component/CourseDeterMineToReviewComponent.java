/*
 * Dagger component in RuntimeScope that combines AppComponent's bindings with
 * DeterMineToReviewModule. It injects CourseDeterMineToReviewActivity and exposes the
 * AnswerReviewView, ReviewReportView and ReviewApi bindings to other code.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.CourseDeterMineToReviewActivity;

import app.api.ReviewApi;
import app.di.DeterMineToReviewModule;
import app.presenter.ReviewReportView;
import app.ui.contract.AnswerReviewView;
import dagger.Component;
import inject.scope.RuntimeScope;

@Component(dependencies = AppComponent.class, modules = DeterMineToReviewModule.class)
@RuntimeScope
public interface CourseDeterMineToReviewComponent {

  void inject(CourseDeterMineToReviewActivity activity);

  AnswerReviewView createRepository();
  ReviewReportView createInjector();

  ReviewApi createAnalytics();

}
