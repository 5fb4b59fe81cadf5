package app.di;

import app.ui.contract.PageView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundHelperFactory implements Factory<PageView> {
  public final RefundModule module;

  public RefundHelperFactory(RefundModule module) {
    this.module = module;
  }

  @Override
  public PageView get() {
    return provideChecked(module);
  }

  public static RefundHelperFactory create(RefundModule module) {
    return new RefundHelperFactory(module);
  }

  public static PageView provideChecked(RefundModule instance) {
    return Preconditions.checkNotNull(instance.provideRefundHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
