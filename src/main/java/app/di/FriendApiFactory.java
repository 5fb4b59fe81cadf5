/*
 * Supplies a FriendApi from a ChangeAliasModule's provideFriendApi. The call passes from get() to
 * proxyProvide to provide, which ends with a null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.FriendApi;

public final class FriendApiFactory implements Factory<FriendApi> {
  public final ChangeAliasModule module;

  public FriendApiFactory(ChangeAliasModule module) {
    this.module = module;
  }

  @Override
  public FriendApi get() {
    return proxyProvide(module);
  }

  public static FriendApiFactory create(ChangeAliasModule module) {
    return new FriendApiFactory(module);
  }

  /** Proxies {@link ChangeAliasModule#provideFriendApi()}. */
  public static FriendApi proxyProvide(ChangeAliasModule instance) {
    return provide(instance);
  }

  public static FriendApi provide(ChangeAliasModule instance) {
    return Preconditions.checkNotNull(instance.provideFriendApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static and independent of the module field, it applies the same null check to
   * NewFriendApplyModule.provideFriendApi. Code holding that other module can get a FriendApi
   * without creating this factory.
   */
  public static FriendApi provideChecked(NewFriendApplyModule module) {
    return Preconditions.checkNotNull(module.provideFriendApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
