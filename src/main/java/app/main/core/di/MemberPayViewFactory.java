package app.main.core.di;

import app.di.StoreModule;
import app.ui.contract.MemberPayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberPayViewFactory implements Factory<MemberPayView> {
  public final StoreModule module;

  public MemberPayViewFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public MemberPayView get() {
    return checkedProvide(module);
  }

  public static MemberPayViewFactory create(StoreModule module) {
    return new MemberPayViewFactory(module);
  }

  public static MemberPayView checkedProvide(StoreModule instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
