/*
 * Dagger factory for RelationshipRepository: every get() calls
 * TeacherCheckModule.provideRelationshipRepository, which constructs a new RelationshipRepository.
 * No instance is shared between calls, and the null check cannot fail for that module.
 */
package app.di;

import app.api.RelationshipRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelationshipRepositoryFactory implements Factory<RelationshipRepository> {
  public final TeacherCheckModule module;

  /**
   * Keeps only the module, because the repository takes no injected dependencies.
   */
  public RelationshipRepositoryFactory(TeacherCheckModule module) {
    this.module = module;
  }

  public static RelationshipRepositoryFactory create(TeacherCheckModule module) {
    return new RelationshipRepositoryFactory(module);
  }

  public static RelationshipRepository provideInstance(TeacherCheckModule module) {
    return provideChecked(module);
  }

  public static RelationshipRepository provideChecked(TeacherCheckModule module) {
    RelationshipRepository relationshipRepository = module.provideRelationshipRepository();
    return Preconditions.checkNotNull(
        relationshipRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public RelationshipRepository get() {
    return provideInstance(module);
  }
}
