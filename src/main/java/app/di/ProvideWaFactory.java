/*
 * Dagger Factory that yields the ToggleStateCallback from
 * LanguageItemModule.provideToggleStateCallback, fed with the view and course repository from its
 * two providers. create and the constructor only store references. No provider is touched until
 * get() or provideInstance runs, so the factory can be built before its dependencies can be
 * produced.
 */
package app.di;

import app.api.InternationalCourseRepository;
import app.presenter.ToggleStateCallback;
import app.ui.contract.LanguageItemView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ToggleStateCallback by calling LanguageItemModule.provideLh with a LanguageItemView and an
 * InternationalCourseRepository, both pulled from the providers on every get().
 */
public final class ProvideWaFactory implements Factory<ToggleStateCallback> {
  public final LanguageItemModule module;

  public final Provider<LanguageItemView> scopeProvider;

  public final Provider<InternationalCourseRepository> repoProvider;

  public ProvideWaFactory(
      LanguageItemModule module,
      Provider<LanguageItemView> scopeProvider,
      Provider<InternationalCourseRepository> repoProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.repoProvider = repoProvider;
  }

  public static ProvideWaFactory create(
      LanguageItemModule module,
      Provider<LanguageItemView> scopeProvider,
      Provider<InternationalCourseRepository> repoProvider) {
    return new ProvideWaFactory(module, scopeProvider, repoProvider);
  }

  public static ToggleStateCallback provideInstance(
      LanguageItemModule module,
      Provider<LanguageItemView> scopeProvider,
      Provider<InternationalCourseRepository> repoProvider) {
    // The view provider is read before the repository provider, and both are read again on each
    // call.
    return proxyProvide(module, scopeProvider.get(), repoProvider.get());
  }

  public static ToggleStateCallback proxyProvide(
      LanguageItemModule instance,
      LanguageItemView scope,
      InternationalCourseRepository repository) {
    // Only the returned callback is null-checked; a null view or repository from the providers
    // reaches the module method unchecked.
    return Preconditions.checkNotNull(
        instance.provideToggleStateCallback(scope, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ToggleStateCallback get() {
    return provideInstance(module, scopeProvider, repoProvider);
  }
}
