/*
 * Provides PersonInfoActivity with a LoadingCallback presenter and a PreferenceU from the parent
 * AppComponent. providePresenter combines three parts and hands them to
 * ProvideLoadingCallbackFactory.provideChecked. These are the PersonInfoModule, a loading helper
 * fetched inline through ProvideLoadingHelperFactory, and a UserProfileService from
 * provideService. Injection sets the presenter before the preference, and the component keeps the
 * AppComponent because that second step reads getHelper. No built object is retained, so each call
 * rebuilds the chain.
 */
package app.di.component;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.PersonInfoActivity;

import app.learning.core.di.PersonInfoModule;
import app.learning.core.di.ProvideLoadingCallbackFactory;
import app.learning.core.di.ProvideLoadingHelperFactory;
import app.learning.core.di.ProvideUserProfileServiceFactory;
import app.api.UserProfileService;
import app.ui.callback.PersonInfoInjector;
import app.presenter.LoadingCallback;

import dagger.internal.Preconditions;

public final class DaggerPersonInfoComponent implements PersonInfoComponent {
  public AppComponent appComponent;

  public PersonInfoModule personInfoModule;

  public DaggerPersonInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.personInfoModule = builder.personInfoModule;
  }

  @Override
  public void inject(PersonInfoActivity personInfoActivity) {
    injectPersonInfoActivity(personInfoActivity);
  }

  private PersonInfoActivity injectPersonInfoActivity(PersonInfoActivity instance) {
    PersonInfoInjector.injectPresenter(instance, providePresenter());
    // A null preference throws NullPointerException with this message, after the presenter is
    // already set on the activity.
    PreferenceU preference = appComponent.getHelper();
    Preconditions.checkNotNull(
            preference, "Cannot return null from a non-@Nullable component method");
    PersonInfoInjector.injectPreference(instance, preference);
    return instance;
  }

  @Override
  public LoadingCallback providePresenter() {

    // The helper has no getter on the component, so it is fetched here. Java evaluates it before
    // provideService.
    return ProvideLoadingCallbackFactory.provideChecked(
        personInfoModule,
        ProvideLoadingHelperFactory.proxyProvide(personInfoModule),
        provideService());
  }

  @Override
  public UserProfileService provideService() {

    return ProvideUserProfileServiceFactory.proxyProvide(personInfoModule);
  }

  public static final class Builder {
    public PersonInfoModule personInfoModule;

    public AppComponent appComponent;

    public Builder() {
    }

    public Builder setModule(PersonInfoModule personInfoModule) {
      this.personInfoModule = Preconditions.checkNotNull(personInfoModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null setter arguments fail earlier with NullPointerException, so this check catches only
     * values never set, and it checks the module first.
     */
    public PersonInfoComponent build() {
      if (personInfoModule == null) {
        throw new IllegalStateException(PersonInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonInfoComponent(this);
    }
  }
}
