package app.di;

import app.api.IntensifyExerciseRepository;
import app.presenter.TodayPlayerCallback;
import app.ui.contract.IntensifyExerciseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideKingPresenterFactory implements Factory<TodayPlayerCallback> {
  public final MainGuideInternationalModule module;
  public final Provider<IntensifyExerciseView> p0Provider;
  public final Provider<IntensifyExerciseRepository> p1Provider;

  public ProvideKingPresenterFactory(MainGuideInternationalModule module, Provider<IntensifyExerciseView> p0Provider, Provider<IntensifyExerciseRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public TodayPlayerCallback get() {
    return provide(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvideKingPresenterFactory create(MainGuideInternationalModule module, Provider<IntensifyExerciseView> p0Provider, Provider<IntensifyExerciseRepository> p1Provider) {
    return new ProvideKingPresenterFactory(module, p0Provider, p1Provider);
  }

  public static TodayPlayerCallback provide(MainGuideInternationalModule instance, IntensifyExerciseView p0, IntensifyExerciseRepository p1) {
    return Preconditions.checkNotNull(instance.provideKingPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
