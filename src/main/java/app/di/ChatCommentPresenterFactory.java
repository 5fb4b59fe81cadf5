package app.di;

import app.api.CommentApi;
import app.presenter.LessonView2;
import app.ui.contract.CommentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatCommentPresenterFactory implements Factory<LessonView2> {
  public final ChatCommentModule module;
  public final Provider<CommentView> p0Provider;
  public final Provider<CommentApi> p1Provider;

  public ChatCommentPresenterFactory(ChatCommentModule module, Provider<CommentView> p0Provider, Provider<CommentApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public LessonView2 get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ChatCommentPresenterFactory create(ChatCommentModule module, Provider<CommentView> p0Provider, Provider<CommentApi> p1Provider) {
    return new ChatCommentPresenterFactory(module, p0Provider, p1Provider);
  }

  public static LessonView2 provideChecked(ChatCommentModule instance, CommentView p0, CommentApi p1) {
    return Preconditions.checkNotNull(instance.provideChatCommentPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
