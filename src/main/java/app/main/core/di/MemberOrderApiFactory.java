package app.main.core.di;

import app.api.MemberOrderApi;
import app.di.ConfigComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberOrderApiFactory implements Factory<MemberOrderApi> {
  public final ConfigComponent module;

  public MemberOrderApiFactory(ConfigComponent module) {
    this.module = module;
  }

  @Override
  public MemberOrderApi get() {
    return provideChecked(module);
  }

  public static MemberOrderApiFactory create(ConfigComponent module) {
    return new MemberOrderApiFactory(module);
  }

  public static MemberOrderApi provideChecked(ConfigComponent instance) {
    return Preconditions.checkNotNull(instance.provideMemberOrderApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
