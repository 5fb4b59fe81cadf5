/*
 * Declares a RuntimeScope Dagger component, built on AppComponent and MainViewModule, that
 * supplies the main screen's API, view and presenter and injects both the logged-in and logged-out
 * main activities.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MainActivityForUnLogin;

import dagger.Component;

import app.di.MainViewModule;
import inject.scope.RuntimeScope;
import app.api.MiscApi;
import app.presenter.MemberCallback;
import app.ui.contract.MainView;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = {MainViewModule.class}
)
public interface MainActivityComponent {

    MiscApi provideHelper();

    MainView provideService();

    MemberCallback provideRepository();

    void injectMainActivity(MainActivity mainActivity);

    void injectMainActivityForUnLogin(MainActivityForUnLogin mainActivityForUnLogin);
}
