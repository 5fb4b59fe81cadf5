package app.di;

import app.ui.contract.TeacherSelectView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectTeacherViewProvider implements Factory<TeacherSelectView> {
  public final SelectTeacherModule module;

  public SelectTeacherViewProvider(SelectTeacherModule module) {
    this.module = module;
  }

  @Override
  public TeacherSelectView get() {
    return provide(module);
  }

  public static SelectTeacherViewProvider create(SelectTeacherModule module) {
    return new SelectTeacherViewProvider(module);
  }

  public static TeacherSelectView provide(SelectTeacherModule instance) {
    return Preconditions.checkNotNull(instance.provideSelectTeacherView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
