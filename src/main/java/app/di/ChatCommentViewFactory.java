package app.di;

import app.ui.contract.CommentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatCommentViewFactory implements Factory<CommentView> {
  public final ChatCommentModule module;

  public ChatCommentViewFactory(ChatCommentModule module) {
    this.module = module;
  }

  @Override
  public CommentView get() {
    return provideChecked(module);
  }

  public static ChatCommentViewFactory create(ChatCommentModule module) {
    return new ChatCommentViewFactory(module);
  }

  public static CommentView provideChecked(ChatCommentModule instance) {
    return Preconditions.checkNotNull(instance.provideChatCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
