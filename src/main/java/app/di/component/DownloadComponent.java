/*
 * Declares a runtime-scoped Dagger component for DownloadActivity that depends on AppComponent and
 * DownloadModule, injects the activity, and exposes a LessonCourseRepository and a
 * CourseInfoCallback.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.DownloadActivity;

import app.api.LessonCourseRepository;
import app.learning.core.di.DownloadModule;
import inject.scope.RuntimeScope;
import app.presenter.CourseInfoCallback;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = DownloadModule.class)
public interface DownloadComponent {

    void inject(DownloadActivity instance);

    LessonCourseRepository provideHelper();

    CourseInfoCallback provideSet();
}
