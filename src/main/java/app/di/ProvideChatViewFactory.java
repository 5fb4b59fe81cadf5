package app.di;

import app.ui.contract.ChatView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideChatViewFactory implements Factory<ChatView> {
  public final UpgradeWxAccountModule module;

  public ProvideChatViewFactory(UpgradeWxAccountModule module) {
    this.module = module;
  }

  @Override
  public ChatView get() {
    return provide(module);
  }

  public static ProvideChatViewFactory create(UpgradeWxAccountModule module) {
    return new ProvideChatViewFactory(module);
  }

  public static ChatView provide(UpgradeWxAccountModule instance) {
    return Preconditions.checkNotNull(instance.provideChatView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
