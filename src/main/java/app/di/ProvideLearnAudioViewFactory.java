/*
 * Dagger Factory that supplies the LearnAudioView returned by
 * LearnAudioModule.provideLearnAudioView. get, provideInstance and proxyProvide form a straight
 * chain whose only logic is the final null check, which throws a NullPointerException with a fixed
 * message if the module returns null.
 */
package app.di;

import app.ui.contract.LearnAudioView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLearnAudioViewFactory implements Factory<LearnAudioView> {
  public final LearnAudioModule module;

  public ProvideLearnAudioViewFactory(LearnAudioModule module) {
    this.module = module;
  }

  @Override
  public LearnAudioView get() {
    return provideInstance(module);
  }

  public static ProvideLearnAudioViewFactory create(LearnAudioModule module) {
    return new ProvideLearnAudioViewFactory(module);
  }

  public static LearnAudioView provideInstance(LearnAudioModule module) {
    return proxyProvide(module);
  }

  public static LearnAudioView proxyProvide(LearnAudioModule instance) {
    return Preconditions.checkNotNull(instance.provideLearnAudioView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
