package app.di;

import app.ui.contract.ItemListView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberSecondViewFactory implements Factory<ItemListView2> {
  public final TokenModule module;

  public MemberSecondViewFactory(TokenModule module) {
    this.module = module;
  }

  @Override
  public ItemListView2 get() {
    return proxyProvide(module);
  }

  public static MemberSecondViewFactory create(TokenModule module) {
    return new MemberSecondViewFactory(module);
  }

  public static ItemListView2 proxyProvide(TokenModule instance) {
    return Preconditions.checkNotNull(instance.provideTokenConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
