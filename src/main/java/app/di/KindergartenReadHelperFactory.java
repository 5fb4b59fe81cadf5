package app.di;

import app.ui.contract.SpeechListenerE;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KindergartenReadHelperFactory implements Factory<SpeechListenerE> {
  public final KindergartenReadModule module;

  public KindergartenReadHelperFactory(KindergartenReadModule module) {
    this.module = module;
  }

  @Override
  public SpeechListenerE get() {
    return provideChecked(module);
  }

  public static KindergartenReadHelperFactory create(KindergartenReadModule module) {
    return new KindergartenReadHelperFactory(module);
  }

  public static SpeechListenerE provideChecked(KindergartenReadModule instance) {
    return Preconditions.checkNotNull(instance.provideKindergartenReadHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
