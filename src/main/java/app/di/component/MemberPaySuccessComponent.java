package app.di.component;

import com.alvodex.stu.ui.activity.MemberPaySuccessActivity;

import inject.scope.RuntimeScope;
import app.learning.core.di.MemberPaySuccessModule;
import app.api.MemberApi;
import app.presenter.BackCallback;
import app.ui.contract.MemberInfoLoadView;

import dagger.Component;

/**
 * Scoped component using MemberPaySuccessModule. It needs an AppComponent dependency when built
 * and injects MemberPaySuccessActivity.
 */
@RuntimeScope
@Component(modules = MemberPaySuccessModule.class, dependencies = {AppComponent.class})
public interface MemberPaySuccessComponent {

    MemberApi getFactory();

    BackCallback getRepository();

    MemberInfoLoadView getService();
    void inject(MemberPaySuccessActivity fragment);
}
