/*
 * Dagger Factory for ExerciseCallback. It pulls a NoticeView and a FriendApi from its two
 * providers and hands both to ContextModule.provideExerciseCallback. Every get() repeats the whole
 * chain, so the dependencies are fetched again each time. Because ContextModule builds a new
 * AddFriendPresenter per call, each get() yields a separate callback.
 */
package app.di;

import app.api.FriendApi;
import app.presenter.ExerciseCallback;
import app.ui.contract.NoticeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGbFactory2 implements Factory<ExerciseCallback> {
  public final ContextModule module;

  public final Provider<NoticeView> scopeProvider;

  public final Provider<FriendApi> repoProvider;

  public ProvideGbFactory2(
      ContextModule module,
      Provider<NoticeView> scopeProvider,
      Provider<FriendApi> repoProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.repoProvider = repoProvider;
  }

  public static ProvideGbFactory2 create(
      ContextModule module,
      Provider<NoticeView> scopeProvider,
      Provider<FriendApi> repoProvider) {
    return new ProvideGbFactory2(module, scopeProvider, repoProvider);
  }

  public static ExerciseCallback provideInstance(
      ContextModule module,
      Provider<NoticeView> scopeProvider,
      Provider<FriendApi> repoProvider) {
    // The view provider is read before the repository provider, and both are read before the
    // module method runs. An exception from either stops the call before any presenter exists.
    return proxyProvide(module, scopeProvider.get(), repoProvider.get());
  }

  public static ExerciseCallback proxyProvide(
      ContextModule instance, NoticeView scope, FriendApi repository) {
    return Preconditions.checkNotNull(
        instance.provideExerciseCallback(scope, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExerciseCallback get() {
    return provideInstance(module, scopeProvider, repoProvider);
  }
}
