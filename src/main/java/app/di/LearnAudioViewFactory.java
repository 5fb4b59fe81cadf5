package app.di;

import app.ui.contract.LearnAudioView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnAudioViewFactory implements Factory<LearnAudioView> {
  public final LearnAudioModule module;

  public LearnAudioViewFactory(LearnAudioModule module) {
    this.module = module;
  }

  @Override
  public LearnAudioView get() {
    return provideChecked(module);
  }

  public static LearnAudioViewFactory create(LearnAudioModule module) {
    return new LearnAudioViewFactory(module);
  }

  public static LearnAudioView provideChecked(LearnAudioModule instance) {
    return Preconditions.checkNotNull(instance.provideLearnAudioView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
