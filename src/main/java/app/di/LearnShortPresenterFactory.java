package app.di;

import app.base.presenter.SpeechEvaluator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnShortPresenterFactory implements Factory<SpeechEvaluator> {
  public final FragmentModule module;

  public LearnShortPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SpeechEvaluator get() {
    return provideChecked(module);
  }

  public static LearnShortPresenterFactory create(FragmentModule module) {
    return new LearnShortPresenterFactory(module);
  }

  public static SpeechEvaluator provideChecked(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideShortPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
