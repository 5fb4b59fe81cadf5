package app.student.base.module;

import app.ui.contract.StudentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentViewFactory implements Factory<StudentView> {
  public final BookShelfModule module;

  public StudentViewFactory(BookShelfModule module) {
    this.module = module;
  }

  @Override
  public StudentView get() {
    return provideChecked(module);
  }

  public static StudentViewFactory create(BookShelfModule module) {
    return new StudentViewFactory(module);
  }

  public static StudentView provideChecked(BookShelfModule instance) {
    return Preconditions.checkNotNull(instance.provideStudentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
