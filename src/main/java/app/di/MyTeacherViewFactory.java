package app.di;

import app.ui.contract.RelationUserView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTeacherViewFactory implements Factory<RelationUserView> {
  public final MyTeacherModule module;

  public MyTeacherViewFactory(MyTeacherModule module) {
    this.module = module;
  }

  @Override
  public RelationUserView get() {
    return provideChecked(module);
  }

  public static MyTeacherViewFactory create(MyTeacherModule module) {
    return new MyTeacherViewFactory(module);
  }

  public static RelationUserView provideChecked(MyTeacherModule instance) {
    return Preconditions.checkNotNull(instance.provideMyTeacherView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
