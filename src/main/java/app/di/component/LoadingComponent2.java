/*
 * Assembles dependencies for the loading activity. Unlike its sibling components, it keeps both
 * the ActivityModule and the AppComponent from the builder, because injection also needs a
 * PreferenceU taken from AppComponent. exposeUpdateCallbackService builds the presenter from the
 * module's update view and asset API. injectLoading passes that presenter and then the preference
 * into the activity, in that order.
 */
package app.di.component;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.LoadingActivity;

import app.api.AssetApi;
import app.di.ActivityModule;
import app.di.ProvideUpdateViewFactory;
import app.di.ProvideQaFactory;
import app.di.ProvideZaFactory;
import app.presenter.UpdateCallback;
import app.ui.callback.LoadingInjector;
import app.ui.contract.UpdateView;
import dagger.internal.Preconditions;

public final class LoadingComponent2 implements LoadingComponent {
  /**
   * Kept so injectLoading can fetch the preference at inject time; build() ensures it is non-null.
   */
  public AppComponent appComponent;
  public ActivityModule activityModule;

  // 会调用自己的构造函数去执行初始化
  public LoadingComponent2(LoadingComponentBuilder loadingComponentBuilder) {
    initModules(loadingComponentBuilder);
  }

  private void initModules(LoadingComponentBuilder loadingComponentBuilder) {
    this.appComponent = loadingComponentBuilder.appComponent;
    this.activityModule = loadingComponentBuilder.activityModule;
  }

  public static LoadingComponentBuilder builder() {
    return new LoadingComponentBuilder();
  }

  @Override
  public UpdateView exposeUpdateViewRepository() {
    // Each call goes back to the module through the factory; nothing is cached here.
    return ProvideUpdateViewFactory.proxyProvideUpdateView(activityModule);
  }

  @Override
  public AssetApi exposeAssetApi() {
    return ProvideQaFactory.provideChecked(activityModule);
  }

  // 注入presenter，以及由AppComponent提供的PreferenceU
  private LoadingActivity injectLoading(LoadingActivity instance) {
    // The presenter is injected before the preference lookup. If getHelper() returns null,
    // a NullPointerException is thrown and the activity is left with a presenter but no
    // preference.
    LoadingInjector.injectPresenter(instance, exposeUpdateCallbackService());
    PreferenceU preferenceU = appComponent.getHelper();
    Preconditions.checkNotNull(preferenceU, "Cannot return null from a non-@Nullable component method");
    LoadingInjector.injectPreference(instance, preferenceU);
    return instance;
  }

  @Override
  public void inject(LoadingActivity loadingActivity) {
    injectLoading(loadingActivity);
  }

  @Override
  public UpdateCallback exposeUpdateCallbackService() {
    // The local variable and this.activityModule are the same reference, so all three factory
    // calls draw from one module.
    ActivityModule module = this.activityModule;
    // The update view and asset API passed in here are fetched anew, not taken from
    // exposeUpdateViewRepository or exposeAssetApi.
    return ProvideZaFactory.provideChecked(module, ProvideUpdateViewFactory.proxyProvideUpdateView(module),
        ProvideQaFactory.provideChecked(this.activityModule));
  }

  public static final class LoadingComponentBuilder {
    public ActivityModule activityModule;
    // 必须需要AppComponent的存在
    public AppComponent appComponent;

    /**
     * Both values must be set. The module is checked first, so when both are missing the
     * IllegalStateException names ActivityModule.
     */
    public LoadingComponent build() {
      if (this.activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LoadingComponent2(this);
    }

    public LoadingComponentBuilder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull rejects null immediately, at set time.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public LoadingComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
