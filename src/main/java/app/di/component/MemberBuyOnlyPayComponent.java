/*
 * Dagger component interface under RuntimeScope that resolves bindings from StoreModule and from
 * what AppComponent exposes. It hands out MemberOrderApi, ProductCallback and MemberPayView, and
 * injects MemberBuyOnlyPayFragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MemberBuyOnlyPayFragment;

import inject.scope.RuntimeScope;
import app.di.StoreModule;
import app.api.MemberOrderApi;
import app.presenter.ProductCallback;
import app.ui.contract.MemberPayView;

import dagger.Component;

@RuntimeScope
@Component(modules = StoreModule.class, dependencies = {AppComponent.class})
public interface MemberBuyOnlyPayComponent {

    MemberOrderApi getFactory();

    ProductCallback getRepository();

    MemberPayView getService();
    void inject(MemberBuyOnlyPayFragment fragment);
}
