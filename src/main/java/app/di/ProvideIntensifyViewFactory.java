package app.di;

import app.ui.contract.IntensifyExerciseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideIntensifyViewFactory implements Factory<IntensifyExerciseView> {
  public final MainGuideInternationalModule module;

  public ProvideIntensifyViewFactory(MainGuideInternationalModule module) {
    this.module = module;
  }

  @Override
  public IntensifyExerciseView get() {
    return provide(module);
  }

  public static ProvideIntensifyViewFactory create(MainGuideInternationalModule module) {
    return new ProvideIntensifyViewFactory(module);
  }

  public static IntensifyExerciseView provide(MainGuideInternationalModule instance) {
    return Preconditions.checkNotNull(instance.provideIntensifyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
