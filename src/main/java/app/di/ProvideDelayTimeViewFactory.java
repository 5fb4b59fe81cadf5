package app.di;

import app.ui.contract.DelayTimeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDelayTimeViewFactory implements Factory<DelayTimeView> {
  public final CourseDelayModule module;

  public ProvideDelayTimeViewFactory(CourseDelayModule module) {
    this.module = module;
  }

  @Override
  public DelayTimeView get() {
    return provideChecked(module);
  }

  public static ProvideDelayTimeViewFactory create(CourseDelayModule module) {
    return new ProvideDelayTimeViewFactory(module);
  }

  public static DelayTimeView provideChecked(CourseDelayModule instance) {
    return Preconditions.checkNotNull(instance.provideDelayTimeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
