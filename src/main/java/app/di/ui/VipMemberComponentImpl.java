/*
 * Wires VipMemberFragment by hand from a VipMemberModule and an AppComponent. The Builder demands
 * both, though only the module is kept. inject gets a presenter from VipMemberPresenterFactory,
 * fed with the module, a view from VipMemberViewFactory and a new VipService, and passes it to
 * VipMemberFragmentInjector.
 */
package app.di.ui;

import com.alvodex.stu.ui.fragment.VipMemberFragment;

import dagger.internal.Preconditions;

import app.api.course.VipService;
import app.di.component.AppComponent;
import app.di.factory.VipMemberModule;
import app.di.factory.VipMemberPresenterFactory;
import app.di.factory.VipMemberViewFactory;
import app.presenter.VipBuyView;
import app.ui.contract.VipPurchaseView;
import app.ui.listener.VipMemberFragmentInjector;

public final class VipMemberComponentImpl implements VipMemberComponent {
  private VipMemberModule vipMemberModule;

  private VipMemberComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.vipMemberModule = builder.vipMemberModule;
  }

  @Override
  public void inject(VipMemberFragment fragment) {
    injectVipMemberFragment(fragment);
  }

  private VipMemberFragment injectVipMemberFragment(VipMemberFragment instance) {
    VipMemberFragmentInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  @Override
  public VipBuyView getPresenter() {
    // No scoping is applied: each call runs both factories and creates another VipService, so
    // repeated inject calls get separate presenters.
    return VipMemberPresenterFactory.checkedProvide(vipMemberModule, VipMemberViewFactory.checkedProvide(vipMemberModule), new VipService());
  }

  @Override
  public VipPurchaseView getRepository() {
    VipMemberModule instance = vipMemberModule;
    return VipMemberViewFactory.checkedProvide(instance);
  }

  @Override
  public VipService getView() {
    // Returns a new VipService, separate from the one inside the presenter.
    return new VipService();
  }

  public static final class Builder {
    private VipMemberModule vipMemberModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setModule(VipMemberModule module) {
      this.vipMemberModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependency(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, then the AppComponent. If either is missing, build raises
     * IllegalStateException with that type's canonical name.
     */
    public VipMemberComponent build() {
      if (vipMemberModule == null) {
        throw new IllegalStateException(VipMemberModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VipMemberComponentImpl(this);
    }
  }
}
