/*
 * Hand-written component that injects a presenter into CourseHistoryAndCatalogActivity. The
 * Builder must receive both a CourseHistoryAndCatalogModule and an AppComponent before build, but
 * only the module is kept. Each inject asks the presenter factory for a new presenter, giving it a
 * view from the view factory and a new ExamService, then hands it to CourseHistoryInjector.
 */
package app.di.ui;

import com.alvodex.stu.ui.activity.CourseHistoryAndCatalogActivity;

import dagger.internal.Preconditions;

import app.api.course.ExamService;
import app.di.component.AppComponent;
import app.di.factory.CourseHistoryAndCatalogModule;
import app.di.factory.CourseHistoryAndCatalogPresenterFactory;
import app.di.factory.CourseHistoryAndCatalogViewFactory;
import app.presenter.LessonView;
import app.ui.callback.CourseHistoryInjector;

public final class CourseHistoryAndCatalogComponentImpl implements CourseHistoryAndCatalogComponent {
  private CourseHistoryAndCatalogModule catalogModule;

  private CourseHistoryAndCatalogComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.catalogModule = builder.catalogModule;
  }

  @Override
  public void inject(CourseHistoryAndCatalogActivity catalogActivity) {
    injectCourseHistoryAndCatalogActivity(catalogActivity);
  }

  private CourseHistoryAndCatalogActivity injectCourseHistoryAndCatalogActivity(
      CourseHistoryAndCatalogActivity instance) {
    CourseHistoryInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  /**
   * Nothing is cached: every call goes through both factories again and creates another
   * ExamService, so two inject calls give two separate presenters.
   */
  private LessonView getPresenter() {
    return CourseHistoryAndCatalogPresenterFactory.checkedProvide(catalogModule, CourseHistoryAndCatalogViewFactory.checkedProvide(catalogModule), new ExamService());
  }

  public static final class Builder {
    private CourseHistoryAndCatalogModule catalogModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setModule(CourseHistoryAndCatalogModule module) {
      this.catalogModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependency(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type. The module is checked first, so when
     * both are absent only the module is reported.
     */
    public CourseHistoryAndCatalogComponent build() {
      if (catalogModule == null) {
        throw new IllegalStateException(CourseHistoryAndCatalogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseHistoryAndCatalogComponentImpl(this);
    }
  }
}
