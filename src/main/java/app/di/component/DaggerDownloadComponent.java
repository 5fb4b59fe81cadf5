/*
 * Builds a CourseInfoCallback for DownloadActivity from a DownloadModule and sets it through
 * DownloadMembersInjector.injectModel. provideSet gathers a course info store and a
 * LessonCourseRepository, both produced by static factory helpers that read the same module. It
 * hands them, together with the module, to ProvideCourseInfoCallbackFactory.provideChecked. The
 * builder requires an AppComponent as well as the module, but only the module reaches the
 * component.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.DownloadActivity;

import app.learning.core.di.DownloadModule;
import app.learning.core.di.ProvideCourseInfoCallbackFactory;
import app.learning.core.di.ProvideCourseInfoStoreFactory;
import app.learning.core.di.ProvideLessonCourseRepositoryFactory;
import app.api.LessonCourseRepository;
import app.ui.callback.DownloadMembersInjector;
import app.presenter.CourseInfoCallback;

import dagger.internal.Preconditions;

public final class DaggerDownloadComponent implements DownloadComponent {
  public DownloadModule downloadModule;

  public DaggerDownloadComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.downloadModule = builder.downloadModule;
  }

  @Override
  public void inject(DownloadActivity activity) {
    injectDownloadActivity(activity);
  }

  /**
   * Sets the member through injectModel, and inject ignores the returned argument.
   */
  private DownloadActivity injectDownloadActivity(DownloadActivity instance) {
    DownloadMembersInjector.injectModel(instance, provideSet());
    return instance;
  }

  @Override
  public CourseInfoCallback provideSet() {

    // The store has no getter of its own, so it is fetched inline. Because arguments are evaluated
    // left to right, it is obtained before provideHelper runs.
    return ProvideCourseInfoCallbackFactory.provideChecked(
        downloadModule,
        ProvideCourseInfoStoreFactory.proxyProvide(downloadModule),
        provideHelper());
  }

  @Override
  public LessonCourseRepository provideHelper() {

    return ProvideLessonCourseRepositoryFactory.proxyProvide(downloadModule);
  }

  public static final class Builder {
    public DownloadModule downloadModule;

    public AppComponent appComponent;

    public Builder() {
    }

    public Builder setModule(DownloadModule downloadModule) {
      this.downloadModule = Preconditions.checkNotNull(downloadModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The missing module is checked before the missing AppComponent, so a builder lacking both
     * names the module in its exception.
     */
    public DownloadComponent build() {
      if (downloadModule == null) {
        throw new IllegalStateException(DownloadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDownloadComponent(this);
    }
  }
}
