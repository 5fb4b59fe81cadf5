package app.di;

import app.ui.contract.CourseCardView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EligibleLessonReceiveCallback implements Factory<CourseCardView> {
  public final ScheduleModule3 module;

  public EligibleLessonReceiveCallback(ScheduleModule3 module) {
    this.module = module;
  }

  @Override
  public CourseCardView get() {
    return provideChecked(module);
  }

  public static EligibleLessonReceiveCallback create(ScheduleModule3 module) {
    return new EligibleLessonReceiveCallback(module);
  }

  public static CourseCardView provideChecked(ScheduleModule3 instance) {
    return Preconditions.checkNotNull(instance.provideEligibleLessonReceiveCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
