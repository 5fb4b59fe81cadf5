package app.di;

import app.ui.contract.CommentView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTeacherHelperFactory implements Factory<CommentView2> {
  public final TeacherGuidanceModule module;

  public ProvideTeacherHelperFactory(TeacherGuidanceModule module) {
    this.module = module;
  }

  @Override
  public CommentView2 get() {
    return provide(module);
  }

  public static ProvideTeacherHelperFactory create(TeacherGuidanceModule module) {
    return new ProvideTeacherHelperFactory(module);
  }

  public static CommentView2 provide(TeacherGuidanceModule instance) {
    return Preconditions.checkNotNull(instance.provideTeacherHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
