package app.di;

import app.ui.contract.RelationshipView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyApplyHistoryViewFactory implements Factory<RelationshipView> {
  public final MyApplyHistoryModule module;

  public MyApplyHistoryViewFactory(MyApplyHistoryModule module) {
    this.module = module;
  }

  @Override
  public RelationshipView get() {
    return provideChecked(module);
  }

  public static MyApplyHistoryViewFactory create(MyApplyHistoryModule module) {
    return new MyApplyHistoryViewFactory(module);
  }

  public static RelationshipView provideChecked(MyApplyHistoryModule instance) {
    return Preconditions.checkNotNull(instance.provideMyApplyHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
