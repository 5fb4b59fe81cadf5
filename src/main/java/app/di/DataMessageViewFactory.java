/*
 * Supplies a MessageView to a Dagger graph from DataModule3.provideSource(), re-invoking it on
 * each get() and throwing NullPointerException if it returns null. As a Factory it can fill the
 * Provider<MessageView> that DataAnswerCallbackFactory takes.
 */
package app.di;

import app.ui.contract.MessageView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataMessageViewFactory implements Factory<MessageView> {
  public final DataModule3 module;
  
  public DataMessageViewFactory(DataModule3 module) {
    this.module = module;
  }
  
  @Override
  public MessageView get() {
    return provide(module);
  }
  
  public static DataMessageViewFactory create(DataModule3 module) {
    return new DataMessageViewFactory(module);
  }
  
  public static MessageView provide(DataModule3 instance) {
    return checkedProvide(instance);
  }
  
  public static MessageView checkedProvide(DataModule3 instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
