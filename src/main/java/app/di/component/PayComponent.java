/*
 * Injects a payment presenter into two activities, the QR payment screen and the Netcom payment
 * screen, both served from one LedgerModule. providePresenter passes the module, a view from
 * PayViewFactory and a new PaymentService to PayPresenterFactory. The two inject paths differ only
 * in which injector receives the presenter and under which setter name. build() also requires an
 * AppComponent, though the component does not keep it.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.activity.PayByNetcomActivity;
import com.alvodex.stu.ui.activity.PayByQRActivity;

import app.di.LedgerModule;
import app.di.PayPresenterFactory;
import app.di.PayViewFactory;
import app.api.PaymentService;
import app.ui.callback.PayByNetcomActivityMembersInjector;
import app.ui.callback.PayByQRMembersInjector;
import app.presenter.OrderStatusView;
import app.ui.contract.DialogView;

/**
 * Dagger 实现的 {@link PayByComponent}
 */
public final class PayComponent  implements PayByComponent {
  /**
   * The only state held; read by both the view factory and the presenter factory.
   */
  public LedgerModule provider;

  public PayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provider = builder.getModule();
  }

  @Override
  public PaymentService provideNavigator() {
    // Returns a new PaymentService on each call; providePresenter constructs its own separately.
    return new PaymentService();
  }

  @Override
  public DialogView provideHelper() {
    return PayViewFactory.provideView(provider);
  }

  @Override
  public OrderStatusView providePresenter() {
    return PayPresenterFactory.providePresenter(provider, PayViewFactory.provideView(provider), new PaymentService());
  }

  private PayByQRActivity injectQRActivityHelper(PayByQRActivity instance) {
    // providePresenter is called anew for each activity that is injected; nothing is cached here.
    PayByQRMembersInjector.setPayPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void injectQR(PayByQRActivity payByQRActivity) {
    injectQRActivityHelper(payByQRActivity);
  }

  private PayByNetcomActivity injectNetcomActivityHelper(PayByNetcomActivity instance) {
    // Same presenter source as the QR path, delivered through injectPresenter instead of
    // setPayPresenter.
    PayByNetcomActivityMembersInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void injectNetcom(PayByNetcomActivity payByNetcomActivity) {
    injectNetcomActivityHelper(payByNetcomActivity);
  }

  public static final class Builder {
    public LedgerModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    public Builder module(LedgerModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so with neither set the message names
     * LedgerModule.
     */
    public PayByComponent build() {
      if (module == null) {
        throw new IllegalStateException(LedgerModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PayComponent(this);
    }

    private LedgerModule getModule() {
      return this.module;
    }

  }
}
