/*
 * Dagger factory that returns a RecordListView from ViewModule's provideView, via provideInstance
 * and a null-checking proxy.
 */
package app.di;

import app.ui.contract.RecordListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<RecordListView> {
  public final ViewModule module;

  public ProvideViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public RecordListView get() {
    return provideInstance(module);
  }

  /**
   * Takes no providers; each call asks the module again.
   */
  public static RecordListView provideInstance(ViewModule module) {
    return proxyProvideView(module);
  }

  public static ProvideViewFactory create(ViewModule module) {
    return new ProvideViewFactory(module);
  }

  /**
   * Proxies {@link ViewModule#provideView()}.
   */
  public static RecordListView proxyProvideView(ViewModule instance) {
    // A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
