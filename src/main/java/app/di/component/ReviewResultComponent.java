/*
 * Declares a runtime-scoped Dagger component for DeterMineToReviewResultActivity, built on
 * AppComponent and ServiceModule, that injects the activity and exposes a ReviewAnswerApi, a
 * ToggleView and a ReviewReportCallback.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.DeterMineToReviewResultActivity;

import app.api.ReviewAnswerApi;
import app.di.ServiceModule;
import inject.scope.RuntimeScope;
import app.presenter.ReviewReportCallback;
import app.ui.contract.ToggleView;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ReviewResultComponent {

    void inject(DeterMineToReviewResultActivity instance);

    ReviewAnswerApi provideHelper();

    ToggleView provideRepository();

    ReviewReportCallback provideSet();


}
