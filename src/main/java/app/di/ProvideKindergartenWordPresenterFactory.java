/*
 * Dagger factory that produces a KindergartenWordPresenter from LoadingViewModule. get() fetches
 * the LoadingView2 from its provider and calls provideKindergartenWordPresenter, which wraps the
 * view in a new CourseListModel. The proxy then checks the result for null.
 */
package app.di;

import app.presenter.KindergartenWordPresenter;
import app.ui.contract.LoadingView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideKindergartenWordPresenterFactory implements Factory<KindergartenWordPresenter> {
  public final LoadingViewModule module;

  /**
   * The factory keeps the provider, not the view, and reads it once per get().
   */
  public final Provider<LoadingView2> loadingView2Provider;

  public ProvideKindergartenWordPresenterFactory(LoadingViewModule module, Provider<LoadingView2> loadingView2Provider) {
    this.module = module;
    this.loadingView2Provider = loadingView2Provider;
  }

  @Override
  public KindergartenWordPresenter get() {
    return provideInstance(module, loadingView2Provider);
  }

  /**
   * Nothing is cached, so each call yields a new CourseListModel for the view the provider
   * currently returns.
   */
  public static KindergartenWordPresenter provideInstance(LoadingViewModule module,
      Provider<LoadingView2> loadingView2Provider) {
    return proxyProvideKindergartenWordPresenter(module, loadingView2Provider.get());
  }

  public static ProvideKindergartenWordPresenterFactory create(LoadingViewModule module,
      Provider<LoadingView2> loadingView2Provider) {
    return new ProvideKindergartenWordPresenterFactory(module, loadingView2Provider);
  }

  /**
   * Proxies {@link LoadingViewModule#provideKindergartenWordPresenter(LoadingView2)}.
   */
  public static KindergartenWordPresenter proxyProvideKindergartenWordPresenter(LoadingViewModule instance,
      LoadingView2 view) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideKindergartenWordPresenter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
