/*
 * Dagger component for KMemberCenterFragment that joins MemberCenterFactoryModule with
 * AppComponent's exposed bindings. Besides injecting the fragment, it provides MemberView,
 * PaymentResultView and MembershipService to callers. Building it needs an AppComponent instance.
 */
package app.di.ui;

import com.alvodex.stu.ui.fragment.KMemberCenterFragment;

import dagger.Component;

import app.api.course.MembershipService;
import app.di.component.AppComponent;
import app.di.factory.MemberCenterFactoryModule;
import app.presenter.MemberView;
import app.ui.contract.PaymentResultView;
import inject.scope.RuntimeScope;

/*
  * {@link KMemberCenterFragment}
  * 幼儿园会员中心
  */
@Component(dependencies = {AppComponent.class}, modules = MemberCenterFactoryModule.class)
@RuntimeScope
public interface KMemberCenterComponent {

    /**
     * 注入
     * @param fragment fragment
     */
    void inject(KMemberCenterFragment fragment);

    MemberView getPresenter();

    PaymentResultView getRepository();

    MembershipService getView();
}
