/*
 * Produces a TextInputView by fetching a PositionView from its Provider and passing it to
 * PositionModule.providePresenter. The module reference is fixed at construction, while the view
 * is resolved on each get. The flow is get, then provideInstance, which calls the Provider, then
 * proxyProvide, which calls the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.presenter.TextInputView;
import app.ui.contract.PositionView;

public final class ListenerFactory implements Factory<TextInputView> {
  public final PositionModule profileSource;

  public final Provider<PositionView> profileConfigProvider;

  public ListenerFactory(
      PositionModule profileSource,
      Provider<PositionView> profileConfigProvider) {
    this.profileSource = profileSource;
    this.profileConfigProvider = profileConfigProvider;
  }

  @Override
  public TextInputView get() {
    return provideInstance(profileSource, profileConfigProvider);
  }

  public static TextInputView provideInstance(
      PositionModule profileSource,
      Provider<PositionView> profileConfigProvider) {
    return proxyProvide(profileSource, profileConfigProvider.get());
  }

  public static ListenerFactory create(
      PositionModule profileSource,
      Provider<PositionView> profileConfigProvider) {
    return new ListenerFactory(profileSource, profileConfigProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static TextInputView proxyProvide(
      PositionModule instance,
      PositionView profileConfig) {
    return Preconditions.checkNotNull(
        instance.providePresenter(profileConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
