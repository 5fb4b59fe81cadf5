package app.di;

import app.presenter.CountView;
import app.ui.contract.LearnAudioView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LearnAudioPresenterFactory implements Factory<CountView> {
  public final LearnAudioModule module;
  public final Provider<LearnAudioView> p0Provider;

  public LearnAudioPresenterFactory(LearnAudioModule module, Provider<LearnAudioView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public CountView get() {
    return provideChecked(module, p0Provider.get());
  }

  public static LearnAudioPresenterFactory create(LearnAudioModule module, Provider<LearnAudioView> p0Provider) {
    return new LearnAudioPresenterFactory(module, p0Provider);
  }

  public static CountView provideChecked(LearnAudioModule instance, LearnAudioView p0) {
    return Preconditions.checkNotNull(instance.provideLearnAudioPresenter(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
