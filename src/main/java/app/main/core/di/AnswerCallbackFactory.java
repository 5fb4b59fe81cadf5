package app.main.core.di;

import app.api.UserProfileService;
import app.di.DataModule3;
import app.presenter.AnswerCallback;
import app.ui.contract.MessageView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnswerCallbackFactory implements Factory<AnswerCallback> {
  public final DataModule3 module;
  public final Provider<MessageView> p0Provider;
  public final Provider<UserProfileService> p1Provider;

  public AnswerCallbackFactory(DataModule3 module, Provider<MessageView> p0Provider, Provider<UserProfileService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public AnswerCallback get() {
    return checkedProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static AnswerCallbackFactory create(DataModule3 module, Provider<MessageView> p0Provider, Provider<UserProfileService> p1Provider) {
    return new AnswerCallbackFactory(module, p0Provider, p1Provider);
  }

  public static AnswerCallback checkedProvide(DataModule3 instance, MessageView p0, UserProfileService p1) {
    return Preconditions.checkNotNull(instance.provideStore(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
