package app.di;

import app.api.SignupApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseAccountApiFactory implements Factory<SignupApi> {
  public final ChooseAccountModule module;

  public ChooseAccountApiFactory(ChooseAccountModule module) {
    this.module = module;
  }

  @Override
  public SignupApi get() {
    return provideChecked(module);
  }

  public static ChooseAccountApiFactory create(ChooseAccountModule module) {
    return new ChooseAccountApiFactory(module);
  }

  public static SignupApi provideChecked(ChooseAccountModule instance) {
    return Preconditions.checkNotNull(instance.provideChooseAccountApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
