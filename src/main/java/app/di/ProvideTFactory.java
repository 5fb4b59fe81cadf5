/*
 * Dagger Factory for UploadView. It gets a ClassApi from its one provider and passes it to
 * AppModule.provideReader, which builds a LearnCoursePresenter from that api and the module's
 * store field. store is read when get() runs, not when the factory is made. If setStore has not
 * been called by then, the presenter receives null for it.
 */
package app.di;

import app.api.ClassApi;
import app.presenter.UploadView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTFactory implements Factory<UploadView> {
  public final AppModule module;

  public final Provider<ClassApi> scopeProvider;

  public ProvideTFactory(AppModule module, Provider<ClassApi> scopeProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
  }

  public static ProvideTFactory create(AppModule module, Provider<ClassApi> scopeProvider) {
    return new ProvideTFactory(module, scopeProvider);
  }

  public static UploadView provideInstance(
      AppModule module, Provider<ClassApi> scopeProvider) {
    // The ClassApi provider is queried anew on every call; a null from it reaches provideReader
    // unchecked.
    return proxyProvide(module, scopeProvider.get());
  }

  public static UploadView proxyProvide(AppModule instance, ClassApi scope) {
    return Preconditions.checkNotNull(
        instance.provideReader(scope), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadView get() {
    return provideInstance(module, scopeProvider);
  }
}
