package app.learning.core.di;

import app.api.ApiStub;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiStubFactory implements Factory<ApiStub> {
  public final BindPhoneSetPwdModule module;

  public ProvideApiStubFactory(BindPhoneSetPwdModule module) {
    this.module = module;
  }

  @Override
  public ApiStub get() {
    return proxyProvide(module);
  }

  public static ProvideApiStubFactory create(BindPhoneSetPwdModule module) {
    return new ProvideApiStubFactory(module);
  }

  public static ApiStub proxyProvide(BindPhoneSetPwdModule instance) {
    return Preconditions.checkNotNull(instance.provideApiStub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
