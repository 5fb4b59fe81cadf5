package app.learning.core.di;

import app.ui.contract.EmptyTargetView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEmptyTargetViewFactory implements Factory<EmptyTargetView> {
  public final BindPhoneSetPwdModule module;

  public ProvideEmptyTargetViewFactory(BindPhoneSetPwdModule module) {
    this.module = module;
  }

  @Override
  public EmptyTargetView get() {
    return proxyProvide(module);
  }

  public static ProvideEmptyTargetViewFactory create(BindPhoneSetPwdModule module) {
    return new ProvideEmptyTargetViewFactory(module);
  }

  public static EmptyTargetView proxyProvide(BindPhoneSetPwdModule instance) {
    return Preconditions.checkNotNull(instance.provideEmptyTargetView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
