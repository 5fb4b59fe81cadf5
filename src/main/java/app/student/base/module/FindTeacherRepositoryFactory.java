package app.student.base.module;

import app.api.RelationshipRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindTeacherRepositoryFactory implements Factory<RelationshipRepository> {
  public final FindTeacherModule module;

  public FindTeacherRepositoryFactory(FindTeacherModule module) {
    this.module = module;
  }

  @Override
  public RelationshipRepository get() {
    return provideChecked(module);
  }

  public static FindTeacherRepositoryFactory create(FindTeacherModule module) {
    return new FindTeacherRepositoryFactory(module);
  }

  public static RelationshipRepository provideChecked(FindTeacherModule instance) {
    return Preconditions.checkNotNull(instance.provideFindTeacherRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
