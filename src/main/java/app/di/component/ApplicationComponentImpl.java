/*
 * Holds the application-wide objects and hands them to StudentApplication and to callers of
 * getHelper. initialize wraps each factory in DoubleCheck, so each provider creates its object at
 * most once per component and returns that same instance afterwards. The builder requires an
 * AppModule2 and falls back to a new ApplicationModule for storage. The constructor builds all
 * three providers before any injection or getHelper call can run.
 */
package app.di.component;

import android.app.Application;

import app.build.StudentApplicationInjector;
import app.di.AppModule2;
import app.di.ApplicationModule;
import app.di.ProvideAppFactory;
import app.di.ProvideApplicationFactory;
import app.di.ProvidePreferenceFactory;
import app.setup.SdkInitializer;
import cn.selvonia.commons.tools.PreferenceU;
import com.alvodex.stu.StudentApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated implementation of app.di.component.AppComponent
 */
public final class ApplicationComponentImpl implements AppComponent {
  public Provider<Application> applicationProvider;
  public Provider<SdkInitializer> dataProvider;
  public Provider<PreferenceU> preferenceProvider;

  public ApplicationComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.applicationProvider = DoubleCheck.provider(ProvideApplicationFactory.create(builder.applicationModule));
    // Must follow the applicationProvider assignment, because this factory receives that provider;
    // created earlier it would receive null.
    this.dataProvider =
        DoubleCheck.provider(ProvideAppFactory.create(builder.storageModule, applicationProvider));
    this.preferenceProvider = DoubleCheck.provider(ProvidePreferenceFactory.create(builder.applicationModule));
  }

  @Override
  public void inject(StudentApplication application) {
    injectApplication(application);
  }

  private StudentApplication injectApplication(StudentApplication instance) {
    // Calling get here forces the memoized SdkInitializer and PreferenceU into existence at
    // injection time.
    StudentApplicationInjector.injectApi(instance, dataProvider.get());
    StudentApplicationInjector.injectPreference(instance, preferenceProvider.get());
    return instance;
  }

  @Override
  public PreferenceU getHelper() {
    // Returns the same PreferenceU instance that inject gave the application.
    return preferenceProvider.get();
  }

  public static final class Builder {
    public AppModule2 applicationModule;

    public ApplicationModule storageModule;

    public Builder() {
    }

    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(AppModule2.class.getCanonicalName() + " must be set");
      }
      // Unlike applicationModule, a missing storage module is not an error; a default instance is
      // created instead.
      if (storageModule == null) {
        this.storageModule = new ApplicationModule();
      }
      return new ApplicationComponentImpl(this);
    }

    public Builder setApplicationModule(AppModule2 applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder setStorageModule(ApplicationModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }
  }
}
