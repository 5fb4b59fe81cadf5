package app.di;

import app.api.FriendApi;
import app.presenter.ExerciseCallback;
import app.ui.contract.NoticeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddFriendPresenterProvider implements Factory<ExerciseCallback> {
  public final ContextModule module;
  public final Provider<NoticeView> p0Provider;
  public final Provider<FriendApi> p1Provider;

  public AddFriendPresenterProvider(ContextModule module, Provider<NoticeView> p0Provider, Provider<FriendApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ExerciseCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static AddFriendPresenterProvider create(ContextModule module, Provider<NoticeView> p0Provider, Provider<FriendApi> p1Provider) {
    return new AddFriendPresenterProvider(module, p0Provider, p1Provider);
  }

  public static ExerciseCallback provideChecked(ContextModule instance, NoticeView p0, FriendApi p1) {
    return Preconditions.checkNotNull(instance.provideExerciseCallback(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
