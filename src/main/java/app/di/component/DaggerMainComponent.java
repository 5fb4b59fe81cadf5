/*
 * Supplies both MainActivity and MainActivityForUnLogin with a MemberCallback presenter and a
 * PreferenceU taken from the parent AppComponent. The presenter comes from ProvideKbFactory, which
 * is fed a MainView and a MiscApi that each come from the MainViewModule through their own
 * factories. This component stores the AppComponent because both injection paths read getHelper
 * from it. Each injection builds its own presenter chain, and nothing is shared between the two
 * activities or between repeated calls.
 */
package app.di.component;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MainActivityForUnLogin;

import app.di.MainViewModule;
import app.di.ProvideKbFactory;
import app.di.ProvideJbFactory2;
import app.di.ProvideHaFactory;
import app.api.MiscApi;
import app.ui.callback.MainUnLoginInjector;
import app.ui.callback.MainActivityInjector;
import app.presenter.MemberCallback;
import app.ui.contract.MainView;

import dagger.internal.Preconditions;

public final class DaggerMainComponent implements MainActivityComponent {
  public AppComponent appComponent;

  public MainViewModule mainModule;

  public DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.mainModule = builder.mainModule;
  }

  @Override
  public void injectMainActivityForUnLogin(MainActivityForUnLogin mainActivityForUnLogin) {
    injectMainActivityForUnLogin2(mainActivityForUnLogin);
  }

  /**
   * provideService is evaluated before provideHelper, since arguments run left to right, and both
   * are then handed with the module to the factory.
   */
  @Override
  public MemberCallback provideRepository() {

    return ProvideKbFactory.proxyProvide(
        mainModule,
        provideService(),
        provideHelper());
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  private MainActivity injectMainActivity2(MainActivity instance) {
    MainActivityInjector.injectPresenter(instance, provideRepository());
    // A null preference from the parent throws NullPointerException with this message. By then the
    // presenter has already been injected.
    PreferenceU preference = appComponent.getHelper();
    Preconditions.checkNotNull(
            preference, "Cannot return null from a non-@Nullable component method");
    MainActivityInjector.injectPreference(instance, preference);
    return instance;
  }

  @Override
  public MiscApi provideHelper() {

    return ProvideHaFactory.proxyProvide(mainModule);
  }

  @Override
  public MainView provideService() {

    return ProvideJbFactory2.proxyProvide(mainModule);
  }

  /**
   * Mirrors injectMainActivity2 step for step, with the presenter first and the preference second,
   * but writes through MainUnLoginInjector.
   */
  private MainActivityForUnLogin injectMainActivityForUnLogin2(MainActivityForUnLogin instance) {
    MainUnLoginInjector.injectPresenter(instance, provideRepository());
    PreferenceU preference = appComponent.getHelper();
    Preconditions.checkNotNull(
            preference, "Cannot return null from a non-@Nullable component method");
    MainUnLoginInjector.injectPreference(instance, preference);
    return instance;
  }

  public static final class Builder {
    public MainViewModule mainModule;

    public AppComponent appComponent;

    public Builder() {
    }

    public Builder setModule(MainViewModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The AppComponent is required because injection dereferences it, and a null one would
     * otherwise fail only at inject time.
     */
    public MainActivityComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }
}
