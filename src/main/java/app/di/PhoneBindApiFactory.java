package app.di;

import app.api.PhoneBindApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneBindApiFactory implements Factory<PhoneBindApi> {
  public final BindPhoneModule module;

  public PhoneBindApiFactory(BindPhoneModule module) {
    this.module = module;
  }

  @Override
  public PhoneBindApi get() {
    return provideChecked(module);
  }

  public static PhoneBindApiFactory create(BindPhoneModule module) {
    return new PhoneBindApiFactory(module);
  }

  public static PhoneBindApi provideChecked(BindPhoneModule instance) {
    return Preconditions.checkNotNull(instance.providePhoneBindApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
