/*
 * Dagger component interface under RuntimeScope that resolves bindings from MemberInfoModule and
 * from what AppComponent exposes. It hands out MemberApi, BackCallback and MemberInfoLoadView, and
 * injects MemberPaySuccessActivity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.MemberPaySuccessActivity;

import inject.scope.RuntimeScope;
import app.di.MemberInfoModule;
import app.api.MemberApi;
import app.presenter.BackCallback;
import app.ui.contract.MemberInfoLoadView;

import dagger.Component;

@RuntimeScope
@Component(modules = MemberInfoModule.class, dependencies = {AppComponent.class})
public interface MemberPaySuccessComponent {

    MemberApi getFactory();

    BackCallback getRepository();

    MemberInfoLoadView getService();
    void inject(MemberPaySuccessActivity fragment);
}
