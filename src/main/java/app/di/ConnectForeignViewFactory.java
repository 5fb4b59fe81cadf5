package app.di;

import app.ui.contract.TeacherWorkView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectForeignViewFactory implements Factory<TeacherWorkView> {
  public final TeacherWorkModule module;

  public ConnectForeignViewFactory(TeacherWorkModule module) {
    this.module = module;
  }

  @Override
  public TeacherWorkView get() {
    return provideChecked(module);
  }

  public static ConnectForeignViewFactory create(TeacherWorkModule module) {
    return new ConnectForeignViewFactory(module);
  }

  public static TeacherWorkView provideChecked(TeacherWorkModule instance) {
    return Preconditions.checkNotNull(instance.provideTeacherWorkView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
