package app.di;

import app.ui.contract.RecordListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRecordListViewFactory implements Factory<RecordListView> {
  public final ViewModule module;

  public ProvideRecordListViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public RecordListView get() {
    return provide(module);
  }

  public static ProvideRecordListViewFactory create(ViewModule module) {
    return new ProvideRecordListViewFactory(module);
  }

  public static RecordListView provide(ViewModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
