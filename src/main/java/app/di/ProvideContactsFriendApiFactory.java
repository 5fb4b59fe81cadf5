package app.di;

import app.api.FriendApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContactsFriendApiFactory implements Factory<FriendApi> {
  public final DataModule module;

  public ProvideContactsFriendApiFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FriendApi get() {
    return provideChecked(module);
  }

  public static ProvideContactsFriendApiFactory create(DataModule module) {
    return new ProvideContactsFriendApiFactory(module);
  }

  public static FriendApi provideChecked(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
