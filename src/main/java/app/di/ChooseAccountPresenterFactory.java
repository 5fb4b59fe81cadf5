package app.di;

import app.api.SignupApi;
import app.presenter.ChooseAccountPresenter;
import app.ui.contract.PageStateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseAccountPresenterFactory implements Factory<ChooseAccountPresenter> {
  public final ChooseAccountModule module;
  public final Provider<PageStateView> p0Provider;
  public final Provider<SignupApi> p1Provider;

  public ChooseAccountPresenterFactory(ChooseAccountModule module, Provider<PageStateView> p0Provider, Provider<SignupApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ChooseAccountPresenter get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ChooseAccountPresenterFactory create(ChooseAccountModule module, Provider<PageStateView> p0Provider, Provider<SignupApi> p1Provider) {
    return new ChooseAccountPresenterFactory(module, p0Provider, p1Provider);
  }

  public static ChooseAccountPresenter provideChecked(ChooseAccountModule instance, PageStateView p0, SignupApi p1) {
    return Preconditions.checkNotNull(instance.provideChooseAccountPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
