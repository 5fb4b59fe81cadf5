/*
 * Dagger component that injects ChangeAliasActivity from ChangeAliasModule and AppComponent, and
 * exposes the TitleCallback presenter and the FriendApi navigator, with no helper binding.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChangeAliasActivity;

import app.api.FriendApi;
import app.di.ChangeAliasModule;
import inject.scope.RuntimeScope;
import app.presenter.TitleCallback;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = ChangeAliasModule.class
)
public interface ChangeAliasComponent {

    void inject(ChangeAliasActivity changeAliasActivity);

    TitleCallback providePresenter();

    FriendApi provideNavigator();

}
