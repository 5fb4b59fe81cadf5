package app.di;

import app.ui.contract.ComboView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleIntroduceViewFactory implements Factory<ComboView> {
  public final ScheduleIntroduceModule module;

  public ScheduleIntroduceViewFactory(ScheduleIntroduceModule module) {
    this.module = module;
  }

  @Override
  public ComboView get() {
    return provideChecked(module);
  }

  public static ScheduleIntroduceViewFactory create(ScheduleIntroduceModule module) {
    return new ScheduleIntroduceViewFactory(module);
  }

  public static ComboView provideChecked(ScheduleIntroduceModule instance) {
    return Preconditions.checkNotNull(instance.provideScheduleIntroduceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
