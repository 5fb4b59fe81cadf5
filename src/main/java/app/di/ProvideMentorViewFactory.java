/*
 * Dagger factory that returns the MentorView from MentorModule's provideMentorView, routed through
 * provideInstance and a null-checking proxy.
 */
package app.di;

import app.ui.contract.MentorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMentorViewFactory implements Factory<MentorView> {
  public final MentorModule module;

  public ProvideMentorViewFactory(MentorModule module) {
    this.module = module;
  }

  @Override
  public MentorView get() {
    return provideInstance(module);
  }

  /**
   * No dependencies are resolved; the module is asked again on every call.
   */
  public static MentorView provideInstance(MentorModule module) {
    return proxyProvideMentorView(module);
  }

  public static ProvideMentorViewFactory create(MentorModule module) {
    return new ProvideMentorViewFactory(module);
  }

  /**
   * Proxies {@link MentorModule#provideMentorView()}.
   */
  public static MentorView proxyProvideMentorView(MentorModule instance) {
    // A null MentorView from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideMentorView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
