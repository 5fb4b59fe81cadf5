/*
 * Supplies the refund-to-bank activity's objects from the ApplyRefundBankModule taken from the
 * Builder. build() demands both a module and an AppComponent, but initialize keeps only the
 * module. inject() runs createAdapter to build a presenter from that module and hands it to
 * ApplyRefundBankInjector.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.activity.ApplyRefundBankActivity;

import app.di.ApplyRefundBankModule;
import app.di.ApplyRefundBankPresenterFactory;
import app.di.ApplyRefundBankViewFactory;
import app.api.CashService;
import app.ui.callback.ApplyRefundBankInjector;
import app.presenter.CashCallback;
import app.ui.contract.BandView;

/**
 * Dagger 实现的 {@link ApplyRefundBankComponent2}
 */
public final class ApplyRefundBankComponent  implements ApplyRefundBankComponent2 {
  /**
   * The only state the component keeps, and every factory call reads it; it is non-null when the
   * component is created through Builder.build, which rejects a missing module.
   */
  public ApplyRefundBankModule provider;

  public ApplyRefundBankComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provider = builder.getModule();
  }

  @Override
  public CashService provideHelper() {
    return new CashService();
  }

  @Override
  public BandView provideService() {
    return ApplyRefundBankViewFactory.provideView(provider);
  }

  @Override
  public CashCallback createAdapter() {
    // Builds the presenter from the module, a view requested afresh from the view factory and its
    // own new CashService, rather than reusing what provideService or provideHelper return.
    return ApplyRefundBankPresenterFactory.providePresenter(provider, ApplyRefundBankViewFactory.provideView(provider), new CashService());
  }

  private ApplyRefundBankActivity injectActivityHelper(ApplyRefundBankActivity instance) {
    // createAdapter runs again on every injection; nothing in this class caches its result.
    ApplyRefundBankInjector.injectPresenter(instance, createAdapter());
    return instance;
  }

  @Override
  public void inject(ApplyRefundBankActivity applyRefundBankActivity) {
    injectActivityHelper(applyRefundBankActivity);
  }

  public static final class Builder {
    public ApplyRefundBankModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    public Builder module(ApplyRefundBankModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * Checks the module before the AppComponent, so with neither set the exception names
     * ApplyRefundBankModule; the AppComponent is checked but not passed into the component.
     */
    public ApplyRefundBankComponent2 build() {
      if (module == null) {
        throw new IllegalStateException(ApplyRefundBankModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ApplyRefundBankComponent(this);
    }

    private ApplyRefundBankModule getModule() {
      return this.module;
    }

  }
}
