package app.di;

import app.api.FriendApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFriendApiProvider implements Factory<FriendApi> {
  public final ContextModule module;

  public AddFriendApiProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public FriendApi get() {
    return provide(module);
  }

  public static AddFriendApiProvider create(ContextModule module) {
    return new AddFriendApiProvider(module);
  }

  public static FriendApi provide(ContextModule instance) {
    return Preconditions.checkNotNull(instance.provideValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
