package app.di;

import app.ui.contract.LanguageListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageDetailViewFactory implements Factory<LanguageListView> {
  public final ScheduleModule2 module;

  public LanguageDetailViewFactory(ScheduleModule2 module) {
    this.module = module;
  }

  @Override
  public LanguageListView get() {
    return provideChecked(module);
  }

  public static LanguageDetailViewFactory create(ScheduleModule2 module) {
    return new LanguageDetailViewFactory(module);
  }

  public static LanguageListView provideChecked(ScheduleModule2 instance) {
    return Preconditions.checkNotNull(instance.provideScheduleConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
