/*
 * Wires the oral-test activity: the module from the Builder is stored, and inject() asks
 * OralTestPresenterFactory for a presenter built from that module, then hands it to
 * CourseOralTestInjector. Only the module reaches the component; the required AppComponent is
 * checked in build() and then dropped.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;

import app.di.CourseOralTestModule;
import app.di.OralTestPresenterFactory;
import app.oral.listeners.CourseOralTestInjector;

/**
 * Dagger 实现的 {@link CourseOralTestComponent}
 */
public final class CourseOralTestComponent2  implements CourseOralTestComponent {
  public CourseOralTestModule provider;

  public CourseOralTestComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provider = builder.getModule();
  }

  private CourseOralTestActivity injectActivity(CourseOralTestActivity instance) {
    // A new factory call is made for each injection; no presenter is cached in this class.
    CourseOralTestInjector.injectPresenter(instance, OralTestPresenterFactory.providePresenter(provider));
    return instance;
  }

  @Override
  public void inject(CourseOralTestActivity instance) {
    injectActivity(instance);
  }

  public static final class Builder {
    public CourseOralTestModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    public Builder module(CourseOralTestModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * Rejects a missing module before a missing AppComponent, so with neither set the message
     * names CourseOralTestModule.
     */
    public CourseOralTestComponent build() {
      if (module == null) {
        throw new IllegalStateException(CourseOralTestModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseOralTestComponent2(this);
    }

    private CourseOralTestModule getModule() {
      return this.module;
    }

  }
}
