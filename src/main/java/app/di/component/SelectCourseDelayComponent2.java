/*
 * Implements SelectCourseDelayComponent over a CourseDelayModule, which the builder requires
 * together with an AppComponent. Injecting SelectCourseDelayActivity hands it the RecordCallback
 * from recordCallback(). The factory builds that callback from the module, a DelayTimeView made
 * from the same module, and a new CourseDelayApi. Each provision method asks the factories again,
 * or constructs a new CourseDelayApi, on every call.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.SelectCourseDelayActivity;

import app.api.CourseDelayApi;
import app.di.CourseDelayModule;
import app.di.ProvideDelayTimeViewFactory;
import app.di.ProvideRecordCallbackFactory;
import app.presenter.RecordCallback;
import app.ui.callback.SelectCourseDelayActivityMembersInjector;
import app.ui.contract.DelayTimeView;
import dagger.internal.Preconditions;

public final class SelectCourseDelayComponent2 implements SelectCourseDelayComponent {
  public CourseDelayModule component;

  public SelectCourseDelayComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.component = builder.component;
  }

  @Override
  public void inject(SelectCourseDelayActivity activity) {
    injectSelectCourseDelayActivity(activity);
  }

  private SelectCourseDelayActivity injectSelectCourseDelayActivity(
      SelectCourseDelayActivity instance) {
    // Routing through the public recordCallback() means the activity and outside callers get the
    // callback from the same factory path, each time with a freshly constructed CourseDelayApi.
    SelectCourseDelayActivityMembersInjector.injectPresenter(instance, recordCallback());
    return instance;
  }

  @Override
  public DelayTimeView provideViewModel() {
    return ProvideDelayTimeViewFactory.provideChecked(component)
    ;
  }

  @Override
  public CourseDelayApi provideRepository() {
    // A new CourseDelayApi per call, distinct from the one passed into the RecordCallback.
    return new CourseDelayApi()
    ;
  }

  @Override
  public RecordCallback recordCallback() {
    return ProvideRecordCallbackFactory.provideChecked(
        component,
        ProvideDelayTimeViewFactory.provideChecked(component),
        new CourseDelayApi()
        )
    ;
  }

  public static final class Builder {
    public CourseDelayModule component;
    public AppComponent appComponent;

    public Builder() {
    }

    public SelectCourseDelayComponent build() {
      // Unlike the builders that default their module, this one throws IllegalStateException when
      // no CourseDelayModule was set.
      if (component == null) {
        throw new IllegalStateException(CourseDelayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SelectCourseDelayComponent2(this);
    }

    public Builder component(CourseDelayModule component) {
      Preconditions.checkNotNull(component);
      this.component = component;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
