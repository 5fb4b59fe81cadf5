package app.di;

import app.api.CommentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatCommentApiFactory implements Factory<CommentApi> {
  public final ChatCommentModule module;

  public ChatCommentApiFactory(ChatCommentModule module) {
    this.module = module;
  }

  @Override
  public CommentApi get() {
    return provideChecked(module);
  }

  public static ChatCommentApiFactory create(ChatCommentModule module) {
    return new ChatCommentApiFactory(module);
  }

  public static CommentApi provideChecked(ChatCommentModule instance) {
    return Preconditions.checkNotNull(instance.provideChatCommentApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
