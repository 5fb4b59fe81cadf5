package app.di;

import app.api.RelationshipRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTeacherRepositoryFactory implements Factory<RelationshipRepository> {
  public final MyTeacherModule module;

  public MyTeacherRepositoryFactory(MyTeacherModule module) {
    this.module = module;
  }

  @Override
  public RelationshipRepository get() {
    return provideChecked(module);
  }

  public static MyTeacherRepositoryFactory create(MyTeacherModule module) {
    return new MyTeacherRepositoryFactory(module);
  }

  public static RelationshipRepository provideChecked(MyTeacherModule instance) {
    return Preconditions.checkNotNull(instance.provideMyTeacherRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
