package app.student.base.module;

import app.di.FamousClassModule;
import app.ui.contract.FamousClassScheduleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FamousScheduleViewFactory implements Factory<FamousClassScheduleView> {
  public final FamousClassModule module;

  public FamousScheduleViewFactory(FamousClassModule module) {
    this.module = module;
  }

  @Override
  public FamousClassScheduleView get() {
    return provideChecked(module);
  }

  public static FamousScheduleViewFactory create(FamousClassModule module) {
    return new FamousScheduleViewFactory(module);
  }

  public static FamousClassScheduleView provideChecked(FamousClassModule instance) {
    return Preconditions.checkNotNull(instance.provideFamousScheduleView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
