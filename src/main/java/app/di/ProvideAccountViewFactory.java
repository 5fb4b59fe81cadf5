/*
 * Dagger Factory exposing AccountModule.provideAccountView as a Provider of AccountView. The chain
 * get, provideInstance, proxyProvide adds nothing but a null check: a null view from the module
 * raises a NullPointerException instead of reaching an injection site.
 */
package app.di;

import app.ui.contract.AccountView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountViewFactory implements Factory<AccountView> {
  public final AccountModule module;

  public ProvideAccountViewFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public AccountView get() {
    return provideInstance(module);
  }

  public static ProvideAccountViewFactory create(AccountModule module) {
    return new ProvideAccountViewFactory(module);
  }

  public static AccountView provideInstance(AccountModule module) {
    return proxyProvide(module);
  }

  public static AccountView proxyProvide(AccountModule instance) {
    return Preconditions.checkNotNull(instance.provideAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
