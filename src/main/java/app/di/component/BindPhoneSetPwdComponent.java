/*
 * Declares a RuntimeScope Dagger component that depends on AppComponent and uses
 * BindPhoneSetPwdModule to fill BindPhoneSetPwdActivity's injected members, and that exposes the
 * EmptyTargetView, ApiStub and ProfileCallback bindings it resolves.
 */
package app.di.component;

import app.api.ApiStub;
import app.learning.core.di.BindPhoneSetPwdModule;
import app.presenter.ProfileCallback;
import app.ui.contract.EmptyTargetView;
import com.alvodex.stu.ui.activity.BindPhoneSetPwdActivity;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(
        dependencies = {AppComponent.class},
        modules = {BindPhoneSetPwdModule.class}
)
public interface BindPhoneSetPwdComponent {

    void inject(BindPhoneSetPwdActivity baseFragment);

    EmptyTargetView getBindPhoneSetPwdService();

    ApiStub getBindPhoneSetPwdHelper();

    ProfileCallback getBindPhoneSetPwdPresenter();
}
