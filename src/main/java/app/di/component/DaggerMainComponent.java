package app.di.component;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MainActivityForUnLogin;

import app.learning.core.di.MainModule;
import app.learning.core.di.ProvideMainPresenterFactory;
import app.learning.core.di.ProvideMainViewFactory;
import app.learning.core.di.ProvideMiscApiFactory;
import app.api.MiscApi;
import app.ui.callback.MainUnLoginInjector;
import app.ui.callback.MainActivityInjector;
import app.learning.core.ui.presenter.MainCallback;
import app.ui.contract.MainView;

import dagger.internal.Preconditions;

/**
 * Wires both main screens, logged in or not, from MainModule. Presenters are built anew on every
 * call.
 */
public final class DaggerMainComponent implements MainActivityComponent {
  public AppComponent appComponent;

  public MainModule mainModule;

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

  @Override
  public MainCallback provideRepository() {

    // The view from provideService() is passed before the MiscApi from provideHelper(). Both come
    // from the same module instance.
    return ProvideMainPresenterFactory.proxyProvide(
        mainModule,
        provideService(),
        provideHelper());
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  /**
   * The presenter is set first, then the preference object. A null from getHelper() throws after
   * the presenter is already set.
   */
  private MainActivity injectMainActivity2(MainActivity instance) {
    MainActivityInjector.injectPresenter(instance, provideRepository());
    PreferenceU U = appComponent.getHelper();
    Preconditions.checkNotNull(
            U, "Cannot return null from a non-@Nullable component method");
    MainActivityInjector.injectPreference(instance, (PreferenceU) U);
    return instance;
  }

  @Override
  public MiscApi provideHelper() {

    return ProvideMiscApiFactory.proxyProvide(mainModule);
  }

  @Override
  public MainView provideService() {

    return ProvideMainViewFactory.proxyProvide(mainModule);
  }

  /**
   * Mirrors injectMainActivity2 for the logged-out screen, using its own injector.
   */
  private MainActivityForUnLogin injectMainActivityForUnLogin2(MainActivityForUnLogin instance) {
    MainUnLoginInjector.injectPresenter(instance, provideRepository());
    PreferenceU U = appComponent.getHelper();
    Preconditions.checkNotNull(
            U, "Cannot return null from a non-@Nullable component method");
    MainUnLoginInjector.injectPreference(instance, (PreferenceU) U);
    return instance;
  }

  public static final class Builder {
    public MainModule mainModule;

    public AppComponent appComponent;

    public Builder() {
    }

    public Builder setModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Module and AppComponent are both required. Each missing one is reported by its canonical
     * class name.
     */
    public MainActivityComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }
}
