package app.di;

import app.ui.contract.ClaimAwardView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideClaimViewFactory implements Factory<ClaimAwardView> {
  public final AlvoDexModule module;

  public ProvideClaimViewFactory(AlvoDexModule module) {
    this.module = module;
  }

  @Override
  public ClaimAwardView get() {
    return provide(module);
  }

  public static ProvideClaimViewFactory create(AlvoDexModule module) {
    return new ProvideClaimViewFactory(module);
  }

  public static ClaimAwardView provide(AlvoDexModule instance) {
    return Preconditions.checkNotNull(instance.provideClaimView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
