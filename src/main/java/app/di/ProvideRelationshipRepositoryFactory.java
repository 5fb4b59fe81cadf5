/*
 * Dagger Factory for RelationshipRepository, obtained from
 * RelationshipModule.provideRelationshipRepository. get delegates to the static provideInstance,
 * which delegates to proxyProvide; that method calls the module once per request and throws a
 * NullPointerException with a fixed message if it gets null. ProvideSearchCallbackFactory takes a
 * RelationshipRepository provider.
 */
package app.di;

import app.api.RelationshipRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRelationshipRepositoryFactory implements Factory<RelationshipRepository> {
  public final RelationshipModule module;

  public ProvideRelationshipRepositoryFactory(RelationshipModule module) {
    this.module = module;
  }

  @Override
  public RelationshipRepository get() {
    return provideInstance(module);
  }

  public static ProvideRelationshipRepositoryFactory create(RelationshipModule module) {
    return new ProvideRelationshipRepositoryFactory(module);
  }

  public static RelationshipRepository provideInstance(RelationshipModule module) {
    return proxyProvide(module);
  }

  public static RelationshipRepository proxyProvide(RelationshipModule instance) {
    return Preconditions.checkNotNull(instance.provideRelationshipRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
