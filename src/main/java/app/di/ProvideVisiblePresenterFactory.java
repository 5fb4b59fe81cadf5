package app.di;

import app.api.MemberTryoutApi;
import app.presenter.VisibleCallback;
import app.ui.contract.MemberTryoutView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideVisiblePresenterFactory implements Factory<VisibleCallback> {
  public final GiveMemberModule module;
  public final Provider<MemberTryoutView> p0Provider;
  public final Provider<MemberTryoutApi> p1Provider;

  public ProvideVisiblePresenterFactory(GiveMemberModule module, Provider<MemberTryoutView> p0Provider, Provider<MemberTryoutApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public VisibleCallback get() {
    return provide(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvideVisiblePresenterFactory create(GiveMemberModule module, Provider<MemberTryoutView> p0Provider, Provider<MemberTryoutApi> p1Provider) {
    return new ProvideVisiblePresenterFactory(module, p0Provider, p1Provider);
  }

  public static VisibleCallback provide(GiveMemberModule instance, MemberTryoutView p0, MemberTryoutApi p1) {
    return Preconditions.checkNotNull(instance.provideVisiblePresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
