/*
 * Implements ChangePasswordComponent by hand. Its Builder takes a StorageModule and an
 * AppComponent, build rejects either one missing, and the constructor keeps only the module. Each
 * provision call goes back to the static factories with that module, so the component holds no
 * instances and every inject receives a presenter assembled during that call.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChangePasswordActivity;

import app.api.UserProfileService;
import app.di.EntityProviderFactory;
import app.di.FormatterFactory;
import app.di.RepositoryFactory;
import app.di.StorageModule;
import app.presenter.PasswordCallback;
import app.ui.callback.ChangePasswordInjector;
import dagger.internal.Preconditions;

public final class ChangePasswordComponentImpl implements ChangePasswordComponent {
  public StorageModule module;

  public ChangePasswordComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The builder's dependencies reference is checked in build but not copied here.
    this.module = builder.module;
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectActivity(activity);
  }

  private ChangePasswordActivity injectActivity(ChangePasswordActivity instance) {
    ChangePasswordInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public UserProfileService provideNavigator() {
    return FormatterFactory.proxyProvide(module);
  }

  @Override
  public PasswordCallback providePresenter() {
    // FormatterFactory is called again here rather than through provideNavigator, so the
    // presenter's UserProfileService comes from its own factory call.
    return RepositoryFactory.proxyProvide(module, EntityProviderFactory.proxyProvide(module), FormatterFactory.proxyProvide(module));
  }

  public static final class Builder {
    public StorageModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder module(StorageModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder dependencies(AppComponent dependencies) {
      Preconditions.checkNotNull(dependencies);
      this.dependencies = dependencies;
      return this;
    }

    /**
     * Module is checked first: with neither set the message reads "app.di.StorageModule must be
     * set".
     */
    public ChangePasswordComponent build() {
      if (module == null) {
        throw new IllegalStateException(StorageModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChangePasswordComponentImpl(this);
    }
  }
}
