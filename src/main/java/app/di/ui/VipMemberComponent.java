/*
 * Dagger component for VipMemberFragment that combines VipMemberModule with AppComponent's
 * bindings. VipMemberComponentImpl implements it by hand, injecting a VipBuyView presenter and
 * returning VipPurchaseView and VipService from the provision methods.
 */
package app.di.ui;

import com.alvodex.stu.ui.fragment.VipMemberFragment;

import dagger.Component;

import app.api.course.VipService;
import app.di.component.AppComponent;
import app.di.factory.VipMemberModule;
import app.presenter.VipBuyView;
import app.ui.contract.VipPurchaseView;
import inject.scope.RuntimeScope;

/*
  * {@link com.alvodex.stu.ui.fragment.VipMemberFragment}
  * 会员页面组件
  */
@Component(dependencies = {AppComponent.class}, modules = {VipMemberModule.class})
@RuntimeScope
public interface VipMemberComponent {

    /**
     * 注入.
     * @param fragment fragment
     */
    void inject(VipMemberFragment fragment);

    VipBuyView getPresenter();

    VipPurchaseView getRepository();

    VipService getView();
}
