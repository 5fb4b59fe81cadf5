/*
 * Supplies a MemberPayView from StoreModule.provideSource(), which is called afresh on each get().
 * As a Factory it can fill the Provider<MemberPayView> that StoreProductCallbackFactory takes, and
 * a null return throws NullPointerException.
 */
package app.di;

import app.ui.contract.MemberPayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreMemberPayViewFactory implements Factory<MemberPayView> {
  public final StoreModule module;
  
  public StoreMemberPayViewFactory(StoreModule module) {
    this.module = module;
  }
  
  @Override
  public MemberPayView get() {
    return provide(module);
  }
  
  public static StoreMemberPayViewFactory create(StoreModule module) {
    return new StoreMemberPayViewFactory(module);
  }
  
  public static MemberPayView provide(StoreModule instance) {
    return checkedProvide(instance);
  }
  
  public static MemberPayView checkedProvide(StoreModule instance) {
    // This message text appears in the exception when null comes back.
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
