package app.di;

import app.api.CommentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTeacherRepositoryFactory implements Factory<CommentApi> {
  public final TeacherGuidanceModule module;

  public ProvideTeacherRepositoryFactory(TeacherGuidanceModule module) {
    this.module = module;
  }

  @Override
  public CommentApi get() {
    return provide(module);
  }

  public static ProvideTeacherRepositoryFactory create(TeacherGuidanceModule module) {
    return new ProvideTeacherRepositoryFactory(module);
  }

  public static CommentApi provide(TeacherGuidanceModule instance) {
    return Preconditions.checkNotNull(instance.provideTeacherRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
