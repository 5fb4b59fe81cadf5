/*
 * Dagger Factory for the SearchCallback produced by RelationshipModule.provideSearchCallback from
 * a RelationshipView and a RelationshipRepository. Both providers are kept from construction; get
 * hands them with the module to provideInstance, which resolves the view and then the repository
 * and passes them to proxyProvide, where the module is called and a null result raises a
 * NullPointerException with a fixed message.
 */
package app.di;

import app.api.RelationshipRepository;
import app.presenter.SearchCallback;
import app.ui.contract.RelationshipView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSearchCallbackFactory implements Factory<SearchCallback> {
  public final RelationshipModule module;

  /**
   * RelationshipModule exposes both input types too, via ProvideRelationshipViewFactory and
   * ProvideRelationshipRepositoryFactory.
   */
  public final Provider<RelationshipView> relationshipViewProvider;

  public final Provider<RelationshipRepository> relationshipRepositoryProvider;

  public ProvideSearchCallbackFactory(RelationshipModule module, Provider<RelationshipView> relationshipViewProvider,
      Provider<RelationshipRepository> relationshipRepositoryProvider) {
    this.module = module;
    this.relationshipViewProvider = relationshipViewProvider;
    this.relationshipRepositoryProvider = relationshipRepositoryProvider;
  }

  @Override
  public SearchCallback get() {
    return provideInstance(module, relationshipViewProvider, relationshipRepositoryProvider);
  }

  public static ProvideSearchCallbackFactory create(RelationshipModule module,
      Provider<RelationshipView> relationshipViewProvider, Provider<RelationshipRepository> relationshipRepositoryProvider) {
    return new ProvideSearchCallbackFactory(module, relationshipViewProvider, relationshipRepositoryProvider);
  }

  public static SearchCallback provideInstance(RelationshipModule module,
      Provider<RelationshipView> relationshipViewProvider, Provider<RelationshipRepository> relationshipRepositoryProvider) {
    // Resolution happens on every get, so whether repeated SearchCallbacks share a view or
    // repository depends on how those bindings are scoped.
    return proxyProvide(module, relationshipViewProvider.get(), relationshipRepositoryProvider.get());
  }

  public static SearchCallback proxyProvide(RelationshipModule instance, RelationshipView relationshipView,
      RelationshipRepository relationshipRepository) {
    return Preconditions.checkNotNull(instance.provideSearchCallback(relationshipView, relationshipRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
