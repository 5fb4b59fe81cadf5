package app.student.base.module;

import app.ui.contract.UserListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindTeacherServiceFactory implements Factory<UserListView> {
  public final FindTeacherModule module;

  public FindTeacherServiceFactory(FindTeacherModule module) {
    this.module = module;
  }

  @Override
  public UserListView get() {
    return provideChecked(module);
  }

  public static FindTeacherServiceFactory create(FindTeacherModule module) {
    return new FindTeacherServiceFactory(module);
  }

  public static UserListView provideChecked(FindTeacherModule instance) {
    return Preconditions.checkNotNull(instance.provideFindTeacherService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
