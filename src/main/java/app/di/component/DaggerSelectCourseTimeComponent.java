/*
 * Realises SelectCourseTimeComponent from a ReaderModule, which a Builder must hold along with an
 * AppComponent before build() succeeds. createRepository returns the ScheduleView from
 * SelectCourseTimeViewFactory, and createDataSource a newly constructed ScheduleApi.
 * providePresenter gives SelectCourseTimePresenterFactory the module, its own view lookup and its
 * own ScheduleApi. The resulting ChangeTimeCallback is what inject() installs in the activity
 * through SelectCourseTimeActivityMembersInjector.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;

import app.api.ScheduleApi;
import app.di.ReaderModule;
import app.di.SelectCourseTimePresenterFactory;
import app.di.SelectCourseTimeViewFactory;
import app.ui.contract.ScheduleView;
import app.presenter.ChangeTimeCallback;
import dagger.internal.Preconditions;

public final class DaggerSelectCourseTimeComponent implements SelectCourseTimeComponent {
  private ReaderModule module;

  private DaggerSelectCourseTimeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
  }

  @Override
  public void inject(SelectCourseTimeActivity activity) {
    injectSelectCourseTimeActivity(activity);
  }

  @Override
  public ScheduleView createRepository() {
        return SelectCourseTimeViewFactory.provideView(module);
  }

  @Override
  public ScheduleApi createDataSource() {
    // Constructed on each call with no caching, so callers never share a ScheduleApi through this
    // component.
    return new ScheduleApi();
  }

  @Override
  public ChangeTimeCallback providePresenter() {
    // Does not call createRepository or createDataSource; the ScheduleApi built here belongs only
    // to the resulting presenter.
    return SelectCourseTimePresenterFactory.provideChecked(
        module, SelectCourseTimeViewFactory.provideView(module),new ScheduleApi());
  }

  private SelectCourseTimeActivity injectSelectCourseTimeActivity(
      SelectCourseTimeActivity instance) {
    SelectCourseTimeActivityMembersInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent dependencies;
    private ReaderModule module;

    private Builder() {
    }

    public SelectCourseTimeComponent build() {
      if (module == null) {
        // The module is validated first; an unset AppComponent is reported only once the module is
        // present.
        throw new IllegalStateException(ReaderModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCourseTimeComponent(this);
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder module(ReaderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
