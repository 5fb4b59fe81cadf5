/*
 * Builds a PasswordCallback by resolving a TextFieldView and a UserProfileService through
 * Providers and passing both to StorageModule.provideRepository, which constructs a
 * PasswordPresenter. These Providers have the same types that EntityProviderFactory and
 * FormatterFactory supply, both of which are backed by StorageModule. Every get resolves both
 * Providers again, so each presenter receives whatever the Providers return at that moment.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.api.UserProfileService;
import app.presenter.PasswordCallback;
import app.ui.contract.TextFieldView;

public final class RepositoryFactory implements Factory<PasswordCallback> {
  public final StorageModule entityModule;

  public final Provider<TextFieldView> entityProvider;

  public final Provider<UserProfileService> formatterProvider;

  public RepositoryFactory(
      StorageModule entityModule,
      Provider<TextFieldView> entityProvider,
      Provider<UserProfileService> formatterProvider) {
    this.entityModule = entityModule;
    this.entityProvider = entityProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public PasswordCallback get() {
    return provideInstance(entityModule, entityProvider, formatterProvider);
  }

  public static PasswordCallback provideInstance(
      StorageModule entityModule,
      Provider<TextFieldView> entityProvider,
      Provider<UserProfileService> formatterProvider) {
    // The view is resolved before the formatter because Java evaluates arguments left to right. If
    // FormatterFactory stands behind the second Provider, each call gets a new service.
    return proxyProvide(entityModule, entityProvider.get(), formatterProvider.get());
  }

  public static RepositoryFactory create(
      StorageModule entityModule,
      Provider<TextFieldView> entityProvider,
      Provider<UserProfileService> formatterProvider) {
    return new RepositoryFactory(entityModule, entityProvider, formatterProvider);
  }

  public static PasswordCallback proxyProvide(
      StorageModule instance,
      TextFieldView entity,
      UserProfileService formatter) {
    return Preconditions.checkNotNull(
        instance.provideRepository(entity, formatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
