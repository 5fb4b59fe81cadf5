/*
 * Supplies a FriendApi to a Dagger graph from ContextModule.provideValidator(), invoking it on
 * every get() with no caching. A null return becomes a NullPointerException carrying the @Provides
 * message.
 */
package app.di;

import app.api.FriendApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFriendApiFactory implements Factory<FriendApi> {
  /**
   * Must be non-null, since it is dereferenced on each get().
   */
  public final ContextModule module;
  
  public ContextFriendApiFactory(ContextModule module) {
    this.module = module;
  }
  
  @Override
  public FriendApi get() {
    return provide(module);
  }
  
  public static ContextFriendApiFactory create(ContextModule module) {
    return new ContextFriendApiFactory(module);
  }
  
  public static FriendApi provide(ContextModule instance) {
    return checkedProvide(instance);
  }
  
  public static FriendApi checkedProvide(ContextModule instance) {
    return Preconditions.checkNotNull(instance.provideValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
