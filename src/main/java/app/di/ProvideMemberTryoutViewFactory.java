package app.di;

import app.ui.contract.MemberTryoutView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMemberTryoutViewFactory implements Factory<MemberTryoutView> {
  public final GiveMemberModule module;

  public ProvideMemberTryoutViewFactory(GiveMemberModule module) {
    this.module = module;
  }

  @Override
  public MemberTryoutView get() {
    return provide(module);
  }

  public static ProvideMemberTryoutViewFactory create(GiveMemberModule module) {
    return new ProvideMemberTryoutViewFactory(module);
  }

  public static MemberTryoutView provide(GiveMemberModule instance) {
    return Preconditions.checkNotNull(instance.provideMemberTryoutView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
