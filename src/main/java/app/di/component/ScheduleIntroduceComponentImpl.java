/*
 * Builds the OrderCallback presenter for ScheduleIntroduceActivity directly. A Builder takes a
 * ScheduleIntroduceModule and an AppComponent and validates both, and the component stores the
 * module. provideDataSource passes the module, a ComboView from ScheduleIntroduceViewFactory and a
 * new CoinChangeCourseRepository from provideFactory to ScheduleIntroducePresenterFactory.
 * ScheduleIntroduceInjector then assigns the result to the activity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ScheduleIntroduceActivity;

import app.api.CoinChangeCourseRepository;
import app.di.ScheduleIntroduceModule;
import app.di.ScheduleIntroducePresenterFactory;
import app.di.ScheduleIntroduceViewFactory;
import app.presenter.OrderCallback;
import app.ui.callback.ScheduleIntroduceInjector;
import app.ui.contract.ComboView;
import dagger.internal.Preconditions;

public final class ScheduleIntroduceComponentImpl implements ScheduleIntroduceComponent {
  /**
   * Source for both factory calls; non-null after build, because setDependency rejects null.
   */
  private ScheduleIntroduceModule dependency;

  private ScheduleIntroduceComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dependency = builder.dependency;
  }

  private ScheduleIntroduceActivity injectScheduleIntroduceActivity(
      ScheduleIntroduceActivity instance) {
    ScheduleIntroduceInjector.injectPresenter(instance, provideDataSource());
    return instance;
  }

  @Override
  public void inject(ScheduleIntroduceActivity activity) {
    injectScheduleIntroduceActivity(activity);
  }

  @Override
  public ComboView providePresenter() {
    return ScheduleIntroduceViewFactory.provideChecked(dependency);
  }

  @Override
  public CoinChangeCourseRepository provideFactory() {
    // Unscoped: every call, including the one in provideDataSource, creates its own repository.
    return new CoinChangeCourseRepository();
  }

  @Override
  public OrderCallback provideDataSource() {
    // Arguments are evaluated left to right, so the view is requested before the repository is
    // constructed.
    return ScheduleIntroducePresenterFactory.provideChecked(dependency, providePresenter(), provideFactory());
  }

  public static final class Builder {
    private ScheduleIntroduceModule dependency;

    private AppComponent componentDependency;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either setter was skipped, checking the module first.
     */
    public ScheduleIntroduceComponent build() {
      if (dependency == null) {
        throw new IllegalStateException(ScheduleIntroduceModule.class.getCanonicalName() + " must be set");
      }
      if (componentDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ScheduleIntroduceComponentImpl(this);
    }

    public Builder setDependency(ScheduleIntroduceModule dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Builder setComponentDependency(AppComponent componentDependency) {
      this.componentDependency = Preconditions.checkNotNull(componentDependency);
      return this;
    }
  }
}
