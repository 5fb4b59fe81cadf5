/*
 * Dagger factory that makes a RefreshListCallback through TeacherCheckModule. get() resolves a
 * RelationUserView and a RelationshipRepository from its providers and passes them to
 * provideRefreshListCallback. That method constructs a new TeacherCheckPresenter each time. The
 * null check therefore never fails for this module, and every call returns a separate presenter.
 */
package app.di;

import javax.inject.Provider;

import app.presenter.RefreshListCallback;
import app.api.RelationshipRepository;
import app.ui.contract.RelationUserView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshListCallbackFactory implements Factory<RefreshListCallback> {
  public final TeacherCheckModule module;
  public final Provider<RelationUserView> viewProvider;
  public final Provider<RelationshipRepository> repositoryProvider;

  public RefreshListCallbackFactory(TeacherCheckModule module,
      Provider<RelationUserView> viewProvider,
      Provider<RelationshipRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static RefreshListCallbackFactory create(TeacherCheckModule module,
      Provider<RelationUserView> viewProvider,
      Provider<RelationshipRepository> repositoryProvider) {
    return new RefreshListCallbackFactory(module, viewProvider, repositoryProvider);
  }

  /**
   * Providers are resolved in argument order, view first, once per call; nothing is cached between
   * calls.
   */
  public static RefreshListCallback provideInstance(TeacherCheckModule module,
      Provider<RelationUserView> viewProvider, Provider<RelationshipRepository> repositoryProvider) {
    return provideChecked(module, viewProvider.get(), repositoryProvider.get());
  }

  public static RefreshListCallback provideChecked(TeacherCheckModule module,
      RelationUserView view, RelationshipRepository repository) {
    RefreshListCallback refreshListCallback = module.provideRefreshListCallback(view, repository);
    return Preconditions.checkNotNull(
        refreshListCallback, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public RefreshListCallback get() {
    return provideInstance(module, viewProvider, repositoryProvider);
  }
}
