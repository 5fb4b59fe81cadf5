package app.di;

import app.ui.contract.RefreshView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshViewFactory implements Factory<RefreshView> {
  public final ContinueTeacherModule module;

  public RefreshViewFactory(ContinueTeacherModule module) {
    this.module = module;
  }

  @Override
  public RefreshView get() {
    return provideView(module);
  }

  public static RefreshViewFactory create(ContinueTeacherModule module) {
    return new RefreshViewFactory(module);
  }

  public static RefreshView provideView(ContinueTeacherModule instance) {
    return Preconditions.checkNotNull(instance.provideRefreshView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
