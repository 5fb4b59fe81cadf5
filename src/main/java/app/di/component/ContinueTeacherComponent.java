/*
 * Dagger component that injects ContinueTeacherActivity from ContinueTeacherModule plus an
 * AppComponent dependency. It also exposes its RefreshView, ContinueTeacherPresenter and
 * LessonProgressModel bindings to callers.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ContinueTeacherActivity;

import app.api.LessonProgressModel;
import app.di.ContinueTeacherModule;
import inject.scope.RuntimeScope;
import app.presenter.ContinueTeacherPresenter;
import app.ui.contract.RefreshView;
import dagger.Component;

@RuntimeScope
@Component(
    dependencies = AppComponent.class,
    modules = {ContinueTeacherModule.class}
)
public interface ContinueTeacherComponent {
    RefreshView provideHelper();
    ContinueTeacherPresenter provideService();
    LessonProgressModel provideNavigator();

    void inject(ContinueTeacherActivity activity);
}
