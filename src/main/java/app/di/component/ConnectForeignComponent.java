/*
 * Dagger component contract for ConnectForeignFragment, needing an AppComponent instance and
 * TeacherWorkModule; it exposes a ReviewView and a TeacherWorkView and injects the fragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.ConnectForeignFragment;

import app.di.TeacherWorkModule;
import inject.scope.RuntimeScope;
import app.presenter.ReviewView;
import app.ui.contract.TeacherWorkView;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = {TeacherWorkModule.class}
)
public interface ConnectForeignComponent {
    ReviewView provideService();

    TeacherWorkView provideHelper();

    void inject(ConnectForeignFragment fragment);
}
