/*
 * Injects the course-test activity with two things: a presenter built from CourseTestModule and
 * its view factory, and a PreferenceU taken from the AppComponent. Unlike most components in this
 * package it keeps the AppComponent, which initialize copies from the Builder along with the
 * module, because injectActivity reads it.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.CourseTestActivity;

import app.di.CourseTestModule;
import app.di.CourseTestPresenterFactory;
import app.di.CourseTestViewFactory;
import app.ui.callback.CourseTestInjector;
import app.presenter.StateCallback;

/**
 * Dagger 实现的 {@link CourseTestComponent}
 */
public final class CourseTestComponent2  implements CourseTestComponent {
  public CourseTestModule provider;

  public CourseTestComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Both fields must be set before injectActivity runs, since it reads dependencies to get the
    // preference helper.
    this.dependencies = builder.getDependencies();
    this.provider = builder.getModule();
  }

  @Override
  public StateCallback createInjector() {
    // Calls CourseTestViewFactory each time, so two calls to createInjector make two separate view
    // requests.
    return CourseTestPresenterFactory.providePresenter(provider, CourseTestViewFactory.provideView(provider));
  }

  /**
   * Declared below the methods but assigned in initialize; non-null when the component is built
   * through Builder.build.
   */
  public AppComponent dependencies;

  private CourseTestActivity injectActivity(CourseTestActivity instance) {
    CourseTestInjector.injectPresenter(instance, createInjector());
    PreferenceU preference = dependencies.getHelper();
    // If getHelper returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of injecting null.
    CourseTestInjector.injectPreference(instance, checkNotNull(preference, "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(CourseTestActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    public CourseTestModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    public Builder module(CourseTestModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    public CourseTestComponent build() {
      if (module == null) {
        throw new IllegalStateException(CourseTestModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseTestComponent2(this);
    }

    private CourseTestModule getModule() {
      return this.module;
    }

    private AppComponent getDependencies() {
      return this.dependencies;
    }

  }
}
