/*
 * Dagger component interface under RuntimeScope that draws on TokenModule and on what AppComponent
 * exposes. It hands out ComboApi, TimeCallback and ItemListView2, and injects
 * MemberSecondFragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MemberSecondFragment;

import inject.scope.RuntimeScope;
import app.di.TokenModule;
import app.api.ComboApi;
import app.presenter.TimeCallback;
import app.ui.contract.ItemListView2;

import dagger.Component;

@RuntimeScope
@Component(modules = TokenModule.class, dependencies = {AppComponent.class})
public interface MemberSecondComponent {

    ComboApi getFactory();

    TimeCallback getRepository();

    ItemListView2 getService();
    void inject(MemberSecondFragment fragment);
}
