package app.di;

import app.api.ComboApi;
import app.presenter.TimeCallback;
import app.ui.contract.ItemListView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MemberSecondPresenterFactory implements Factory<TimeCallback> {
  public final TokenModule module;
  public final Provider<ItemListView2> p0Provider;
  public final Provider<ComboApi> p1Provider;

  public MemberSecondPresenterFactory(TokenModule module, Provider<ItemListView2> p0Provider, Provider<ComboApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public TimeCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static MemberSecondPresenterFactory create(TokenModule module, Provider<ItemListView2> p0Provider, Provider<ComboApi> p1Provider) {
    return new MemberSecondPresenterFactory(module, p0Provider, p1Provider);
  }

  public static TimeCallback provideChecked(TokenModule instance, ItemListView2 p0, ComboApi p1) {
    return Preconditions.checkNotNull(instance.provideToken(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
