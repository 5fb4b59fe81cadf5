/*
 * Dagger component for VipMemberAwardFragment that combines VipMemberAwardModule with
 * AppComponent's exposed bindings. VipMemberAwardComponentImpl implements it by hand, injecting a
 * VipAwardView presenter and returning VipView2 and MemberAwardService from its provision methods.
 */
package app.di.ui;

import com.alvodex.stu.ui.fragment.VipMemberAwardFragment;

import dagger.Component;

import app.api.course.MemberAwardService;
import app.di.component.AppComponent;
import app.di.factory.VipMemberAwardModule;
import app.presenter.VipAwardView;
import app.ui.contract.VipView2;
import inject.scope.RuntimeScope;

/*
  * {@link VipMemberAwardFragment}
  * 会员领取组件
  */
@Component(dependencies = {AppComponent.class}, modules = {VipMemberAwardModule.class})
@RuntimeScope
public interface VipMemberAwardComponent {

    /**
     * 注入.
     * @param fragment fragment
     */
    void inject(VipMemberAwardFragment fragment);

    VipAwardView getPresenter();

    VipView2 getRepository();

    MemberAwardService getView();
}
