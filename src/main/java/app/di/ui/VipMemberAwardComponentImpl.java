/*
 * Wires VipMemberAwardFragment by hand. The Builder takes a VipMemberAwardModule and an
 * AppComponent, both required, though only the module is copied into the component. inject builds
 * a presenter through VipMemberAwardPresenterFactory from the module, a view from
 * VipMemberAwardViewFactory and a new VipService. It then stores the presenter with
 * VipMemberAwardFragmentMembersInjector.
 */
package app.di.ui;

import com.alvodex.stu.ui.fragment.VipMemberAwardFragment;

import dagger.internal.Preconditions;

import app.api.course.MemberAwardService;
import app.api.course.VipService;
import app.di.component.AppComponent;
import app.di.factory.VipMemberAwardModule;
import app.di.factory.VipMemberAwardPresenterFactory;
import app.di.factory.VipMemberAwardViewFactory;
import app.presenter.VipAwardView;
import app.ui.contract.VipView2;
import app.ui.listener.VipMemberAwardFragmentMembersInjector;

public final class VipMemberAwardComponentImpl implements VipMemberAwardComponent {
  private VipMemberAwardModule vipMemberAwardModule;

  private VipMemberAwardComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.vipMemberAwardModule = builder.vipMemberAwardModule;
  }

  @Override
  public void inject(VipMemberAwardFragment fragment) {
    injectVipMemberAwardFragment(fragment);
  }

  private VipMemberAwardFragment injectVipMemberAwardFragment(VipMemberAwardFragment instance) {
    VipMemberAwardFragmentMembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  @Override
  public VipAwardView getPresenter() {
    // The presenter receives a VipService, not the MemberAwardService that getView returns. Both
    // factories run again on every call.
    return VipMemberAwardPresenterFactory.checkedProvide(vipMemberAwardModule, VipMemberAwardViewFactory.checkedProvide(vipMemberAwardModule), new VipService());
  }

  @Override
  public VipView2 getRepository() {
    VipMemberAwardModule instance = vipMemberAwardModule;
    // Repeats the view factory call, separately from the view built for the presenter.
    return VipMemberAwardViewFactory.checkedProvide(instance);
  }

  @Override
  public MemberAwardService getView() {
    // Creates a new MemberAwardService on each call; nothing is cached.
    return new MemberAwardService();
  }

  public static final class Builder {
    private VipMemberAwardModule vipMemberAwardModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setModule(VipMemberAwardModule module) {
      this.vipMemberAwardModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependency(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before the AppComponent, so a builder missing both reports only the module
     * in its IllegalStateException.
     */
    public VipMemberAwardComponent build() {
      if (vipMemberAwardModule == null) {
        throw new IllegalStateException(VipMemberAwardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VipMemberAwardComponentImpl(this);
    }
  }
}
