package app.di;

import app.ui.contract.SpeechListenerAlt;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteLearningViewFactory implements Factory<SpeechListenerAlt> {
  public final PolicyModule module;

  public RemoteLearningViewFactory(PolicyModule module) {
    this.module = module;
  }

  @Override
  public SpeechListenerAlt get() {
    return provideChecked(module);
  }

  public static RemoteLearningViewFactory create(PolicyModule module) {
    return new RemoteLearningViewFactory(module);
  }

  public static SpeechListenerAlt provideChecked(PolicyModule instance) {
    return Preconditions.checkNotNull(instance.providePolicyConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
