/*
 * Supplies a NoticeView to a Dagger graph by calling ContextModule.provideContext() each time
 * get() runs, so injectors receive whatever that call returns. A null result throws
 * NullPointerException.
 */
package app.di;

import app.ui.contract.NoticeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextNoticeViewFactory implements Factory<NoticeView> {
  public final ContextModule module;
  
  public ContextNoticeViewFactory(ContextModule module) {
    this.module = module;
  }
  
  @Override
  public NoticeView get() {
    return provide(module);
  }
  
  public static ContextNoticeViewFactory create(ContextModule module) {
    return new ContextNoticeViewFactory(module);
  }
  
  public static NoticeView provide(ContextModule instance) {
    return checkedProvide(instance);
  }
  
  public static NoticeView checkedProvide(ContextModule instance) {
    // This message is what surfaces in the exception when provideContext() yields null.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
