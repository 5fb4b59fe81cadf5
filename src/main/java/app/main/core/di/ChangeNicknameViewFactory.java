package app.main.core.di;

import app.di.DataModule3;
import app.ui.contract.MessageView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeNicknameViewFactory implements Factory<MessageView> {
  public final DataModule3 module;

  public ChangeNicknameViewFactory(DataModule3 module) {
    this.module = module;
  }

  @Override
  public MessageView get() {
    return checkedProvide(module);
  }

  public static ChangeNicknameViewFactory create(DataModule3 module) {
    return new ChangeNicknameViewFactory(module);
  }

  public static MessageView checkedProvide(DataModule3 instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
