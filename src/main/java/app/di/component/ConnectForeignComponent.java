package app.di.component;

import com.alvodex.stu.ui.fragment.ConnectForeignFragment;

import app.di.ConnectForeignModule;
import inject.scope.RuntimeScope;
import app.presenter.ConnectForeignPresenter;
import app.ui.contract.TeacherWorkView;
import dagger.Component;

/**
 * The builder only builds once both ConnectForeignModule and an AppComponent have been supplied.
 */
@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = {ConnectForeignModule.class}
)
public interface ConnectForeignComponent {
    ConnectForeignPresenter provideService();

    TeacherWorkView provideHelper();

    void inject(ConnectForeignFragment fragment);
}
