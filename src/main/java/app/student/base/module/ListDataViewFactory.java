package app.student.base.module;

import app.di.component.VipMemberSecondModule;
import app.ui.contract.ListDataView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListDataViewFactory implements Factory<ListDataView> {
  public final VipMemberSecondModule module;

  public ListDataViewFactory(VipMemberSecondModule module) {
    this.module = module;
  }

  @Override
  public ListDataView get() {
    return provideChecked(module);
  }

  public static ListDataViewFactory create(VipMemberSecondModule module) {
    return new ListDataViewFactory(module);
  }

  public static ListDataView provideChecked(VipMemberSecondModule instance) {
    return Preconditions.checkNotNull(instance.provideListDataView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
