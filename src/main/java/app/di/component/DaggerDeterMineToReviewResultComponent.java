/*
 * Wires a ReviewReportCallback presenter into DeterMineToReviewResultActivity from a
 * ServiceModule. The Builder must receive both the module and an AppComponent, yet only the module
 * is carried into the component. On inject, provideSet builds a ToggleView through
 * ProvideToggleViewFactory and a new ReviewAnswerApi. It then passes the module and both objects
 * to ProvideReviewReportCallbackFactory.provideChecked. Nothing is cached, so every provider call
 * yields freshly built objects.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.DeterMineToReviewResultActivity;

import app.learning.core.di.ProvideReviewReportCallbackFactory;
import app.learning.core.di.ProvideToggleViewFactory;
import app.di.ServiceModule;
import app.api.ReviewAnswerApi;
import app.ui.callback.DeterMineReviewResultInjector;
import app.presenter.ReviewReportCallback;
import app.ui.contract.ToggleView;

import dagger.internal.Preconditions;

public final class DaggerDeterMineToReviewResultComponent implements ReviewResultComponent {
  public ServiceModule serviceModule;

  public DaggerDeterMineToReviewResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.serviceModule = builder.serviceModule;
  }

  @Override
  public void inject(DeterMineToReviewResultActivity activity) {
    injectDeterMineToReviewResultActivity(activity);
  }

  private DeterMineToReviewResultActivity injectDeterMineToReviewResultActivity(DeterMineToReviewResultActivity instance) {
    DeterMineReviewResultInjector.injectPresenter(instance, provideSet());
    return instance;
  }

  @Override
  public ReviewReportCallback provideSet() {

    // The factory takes the module first, then the view, then the API, and provideRepository runs
    // before provideHelper.
    return ProvideReviewReportCallbackFactory.provideChecked(
        serviceModule,
        provideRepository(),
        provideHelper());
  }

  @Override
  public ReviewAnswerApi provideHelper() {

    // Built directly rather than through the module, so each call returns a distinct
    // ReviewAnswerApi.
    return new ReviewAnswerApi();
  }

  @Override
  public ToggleView provideRepository() {

    return ProvideToggleViewFactory.provideChecked(serviceModule);
  }

  public static final class Builder {
    public ServiceModule serviceModule;

    public AppComponent appComponent;

    public Builder() {
    }

    /**
     * A null argument fails here with NullPointerException, which is earlier than the build-time
     * check.
     */
    public Builder setModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * An unset module is reported before an unset AppComponent, with an IllegalStateException
     * naming the type.
     */
    public ReviewResultComponent build() {
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeterMineToReviewResultComponent(this);
    }
  }
}
