/*
 * Wires a ProfileCallback presenter into BindPhoneSetPwdActivity from one BindPhoneSetPwdModule.
 * The Builder collects that module and an AppComponent and will not build without both, but only
 * the module is copied into the component. On inject, getBindPhoneSetPwdPresenter fetches an
 * EmptyTargetView and an ApiStub through the two static factories. It then passes both to the
 * module's provideProfileCallback. The component keeps no built objects, so each call runs the
 * whole chain again against the shared module.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.BindPhoneSetPwdActivity;

import app.learning.core.di.BindPhoneSetPwdModule;
import app.learning.core.di.ProvideApiStubFactory;
import app.learning.core.di.ProvideEmptyTargetViewFactory;
import app.di.ProvideProfileCallbackFactory;
import app.api.ApiStub;
import app.ui.callback.BindPhoneSetPwdActivityMembersInjector;
import app.presenter.ProfileCallback;
import app.ui.contract.EmptyTargetView;

import dagger.internal.Preconditions;

public final class DaggerBindPhoneSetPwdComponent implements BindPhoneSetPwdComponent {
  /**
   * The single source of dependencies, read by all three getters, directly or through a factory.
   */
  public BindPhoneSetPwdModule bindPhoneSetPwdModule;

  public DaggerBindPhoneSetPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.bindPhoneSetPwdModule = builder.bindPhoneSetPwdModule;
  }

  @Override
  public void inject(BindPhoneSetPwdActivity fragment) {
    injectBindPhoneSetPwdActivity(fragment);
  }

  /**
   * Returns the same instance it received, and inject ignores the return value.
   */
  private BindPhoneSetPwdActivity injectBindPhoneSetPwdActivity(BindPhoneSetPwdActivity instance) {
    BindPhoneSetPwdActivityMembersInjector.injectPresenter(instance, getBindPhoneSetPwdPresenter());
    return instance;
  }

  @Override
  public ProfileCallback getBindPhoneSetPwdPresenter() {

    // Java evaluates arguments left to right, so the view is obtained before the API stub.
    return bindPhoneSetPwdModule.provideProfileCallback(
        getBindPhoneSetPwdService(),
        getBindPhoneSetPwdHelper());
  }

  @Override
  public EmptyTargetView getBindPhoneSetPwdService() {

    return ProvideEmptyTargetViewFactory.proxyProvide(bindPhoneSetPwdModule);
  }

  @Override
  public ApiStub getBindPhoneSetPwdHelper() {

    return ProvideApiStubFactory.proxyProvide(bindPhoneSetPwdModule);
  }

  public static final class Builder {
    public BindPhoneSetPwdModule bindPhoneSetPwdModule;

    public AppComponent appComponent;

    public Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once for a null module, before
     * build is reached.
     */
    public Builder setModule(BindPhoneSetPwdModule bindPhoneSetPwdModule) {
      this.bindPhoneSetPwdModule = Preconditions.checkNotNull(bindPhoneSetPwdModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fields never set are caught here with an IllegalStateException naming the missing type. The
     * module is checked first, so a builder lacking both reports the module.
     */
    public BindPhoneSetPwdComponent build() {
      if (bindPhoneSetPwdModule == null) {
        throw new IllegalStateException(BindPhoneSetPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindPhoneSetPwdComponent(this);
    }
  }
}
