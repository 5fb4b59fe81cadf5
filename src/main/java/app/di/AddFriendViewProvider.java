package app.di;

import app.ui.contract.NoticeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFriendViewProvider implements Factory<NoticeView> {
  public final ContextModule module;

  public AddFriendViewProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public NoticeView get() {
    return provide(module);
  }

  public static AddFriendViewProvider create(ContextModule module) {
    return new AddFriendViewProvider(module);
  }

  public static NoticeView provide(ContextModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
