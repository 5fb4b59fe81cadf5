package app.di;

import app.api.FriendApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSearchFriendApiFactory implements Factory<FriendApi> {
  public final SearchFriendModule module;

  public ProvideSearchFriendApiFactory(SearchFriendModule module) {
    this.module = module;
  }

  @Override
  public FriendApi get() {
    return provideChecked(module);
  }

  public static ProvideSearchFriendApiFactory create(SearchFriendModule module) {
    return new ProvideSearchFriendApiFactory(module);
  }

  public static FriendApi provideChecked(SearchFriendModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchFriendApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
