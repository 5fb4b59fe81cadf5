/*
 * Assembles a LoginView presenter for UserEntryActivity and injects it through
 * UserEntryInjector.injectPresenter. provideService requests an AccountView and a SignupApi from
 * their factories and passes them, view first, to ProvideLoginViewFactory along with the module.
 * The builder checks an AppComponent alongside the AccountModule, but only the module is copied
 * into the component. Because every getter goes back to the factories, no instance is held here
 * between calls.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.UserEntryActivity;

import app.ui.callback.UserEntryInjector;
import app.di.AccountModule;
import app.di.ProvideAccountSignupApiFactory;
import app.di.ProvideLoginViewFactory;
import app.di.ProvideAccountViewFactory;
import app.api.SignupApi;
import app.presenter.LoginView;
import app.ui.contract.AccountView;

import dagger.internal.Preconditions;

/**
 * Wires the user entry screen. The view, API and presenter all come from AccountModule.
 */
public final class DaggerUserEntryComponent implements UserEntryComponent {
  /**
   * Set once in initialize and passed to each of the three factory calls.
   */
  public AccountModule userEntryModule;

  public DaggerUserEntryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.userEntryModule = builder.userEntryModule;
  }

  @Override
  public void inject(UserEntryActivity userEntryActivity) {
    injectUserEntryActivity(userEntryActivity);
  }

  private UserEntryActivity injectUserEntryActivity(UserEntryActivity instance) {
    // Returns the argument unchanged, and inject ignores the return value.
    UserEntryInjector.injectPresenter(instance, provideService());
    return instance;
  }

  @Override
  public LoginView provideService() {

    // provideHelper runs before provideRepository, so the view exists before the signup API is
    // requested.
    return ProvideLoginViewFactory.proxyProvide(
        userEntryModule,
        provideHelper(),
        provideRepository());
  }

  @Override
  public SignupApi provideRepository() {

    return ProvideAccountSignupApiFactory.proxyProvide(userEntryModule);
  }

  @Override
  public AccountView provideHelper() {

    return ProvideAccountViewFactory.proxyProvide(userEntryModule);
  }

  public static final class Builder {
    public AccountModule userEntryModule;

    public AppComponent appComponent;

    public Builder() {
    }

    public Builder setModule(AccountModule userEntryModule) {
      this.userEntryModule = Preconditions.checkNotNull(userEntryModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * An unset module is reported before an unset AppComponent, and null passed to a setter fails
     * sooner with NullPointerException.
     */
    public UserEntryComponent build() {
      if (userEntryModule == null) {
        throw new IllegalStateException(AccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserEntryComponent(this);
    }
  }
}
