/*
 * Produces an AnswerCallback for a Dagger graph by taking a MessageView and a UserProfileService
 * from two providers and handing them to DataModule3.provideStore. The providers themselves are
 * held, not their values, so each get() asks them again. The returned callback is checked to be
 * non-null before it leaves the factory.
 */
package app.di;

import app.api.UserProfileService;
import app.presenter.AnswerCallback;
import app.ui.contract.MessageView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataAnswerCallbackFactory implements Factory<AnswerCallback> {
  public final DataModule3 module;
  /**
   * The constructor only stores these lazy sources; they are first called inside provide().
   */
  public final Provider<MessageView> viewProvider;
  public final Provider<UserProfileService> serviceProvider;
  
  public DataAnswerCallbackFactory(DataModule3 module, Provider<MessageView> viewProvider, Provider<UserProfileService> serviceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }
  
  @Override
  public AnswerCallback get() {
    return provide(module, viewProvider, serviceProvider);
  }
  
  public static DataAnswerCallbackFactory create(DataModule3 module, Provider<MessageView> viewProvider, Provider<UserProfileService> serviceProvider) {
    return new DataAnswerCallbackFactory(module, viewProvider, serviceProvider);
  }
  
  public static AnswerCallback provide(DataModule3 instance, Provider<MessageView> viewProvider, Provider<UserProfileService> serviceProvider) {
    // The view is fetched first and the service second, which matters if either provider has side
    // effects or throws.
    return checkedProvide(instance, viewProvider.get(), serviceProvider.get());
  }
  
  public static AnswerCallback checkedProvide(DataModule3 instance, MessageView view, UserProfileService service) {
    return Preconditions.checkNotNull(instance.provideStore(view, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
