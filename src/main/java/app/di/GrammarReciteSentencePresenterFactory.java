package app.di;

import app.presenter.ScoreCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrammarReciteSentencePresenterFactory implements Factory<ScoreCallback> {
  public final ReciteModule module;

  public GrammarReciteSentencePresenterFactory(ReciteModule module) {
    this.module = module;
  }

  @Override
  public ScoreCallback get() {
    return provideChecked(module);
  }

  public static GrammarReciteSentencePresenterFactory create(ReciteModule module) {
    return new GrammarReciteSentencePresenterFactory(module);
  }

  public static ScoreCallback provideChecked(ReciteModule instance) {
    return Preconditions.checkNotNull(instance.provideScoreCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
