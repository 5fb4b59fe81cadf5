package app.di;

import app.presenter.RankCallback;
import app.ui.contract.DialogBaseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhonicsPresenterFactory implements Factory<RankCallback> {
  public final PhonicsReviewModule module;
  public final Provider<DialogBaseView> p0Provider;

  public PhonicsPresenterFactory(PhonicsReviewModule module, Provider<DialogBaseView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public RankCallback get() {
    return provideChecked(module, p0Provider.get());
  }

  public static PhonicsPresenterFactory create(PhonicsReviewModule module, Provider<DialogBaseView> p0Provider) {
    return new PhonicsPresenterFactory(module, p0Provider);
  }

  public static RankCallback provideChecked(PhonicsReviewModule instance, DialogBaseView p0) {
    return Preconditions.checkNotNull(instance.providePhonicsPresenter(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
