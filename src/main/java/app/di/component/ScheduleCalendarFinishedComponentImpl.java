/*
 * Implements ScheduleCalendarFinishedComponent directly to inject ScheduleCalendarFinishedFragment
 * with a SeatCallback presenter. Its Builder needs a ScheduleCalendarFinishedModule and an
 * AppComponent, and the component keeps the module. provideDataSource passes the module, a
 * DailyScheduleView from FirstLessonReceiveCallback and a newly constructed LessonRepository to
 * ScheduleCalendarFinishedPresenterFactory. ScheduleCalendarFinishedFragmentInjector then sets the
 * result on the fragment.
 */
package app.di.component;

import app.api.LessonRepository;
import app.di.FirstLessonReceiveCallback;
import app.di.ScheduleCalendarFinishedModule;
import app.di.ScheduleCalendarFinishedPresenterFactory;
import app.presenter.SeatCallback;
import app.ui.contract.DailyScheduleView;
import app.ui.listener.ScheduleCalendarFinishedFragmentInjector;
import com.alvodex.stu.ui.fragment.ScheduleCalendarFinishedFragment;
import dagger.internal.Preconditions;

public final class ScheduleCalendarFinishedComponentImpl implements ScheduleCalendarFinishedComponent {
  /**
   * Read by both factory calls; set once in initialize, after build has rejected a missing module.
   */
  private ScheduleCalendarFinishedModule dependency;

  private ScheduleCalendarFinishedComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dependency = builder.dependency;
  }

  private ScheduleCalendarFinishedFragment injectScheduleCalendarFinishedFragment(
      ScheduleCalendarFinishedFragment instance) {
    ScheduleCalendarFinishedFragmentInjector.setPresenter(instance, provideDataSource());
    return instance;
  }

  @Override
  public void inject(ScheduleCalendarFinishedFragment fragment) {
    injectScheduleCalendarFinishedFragment(fragment);
  }

  @Override
  public DailyScheduleView providePresenter() {
    return FirstLessonReceiveCallback.provideChecked(dependency);
  }

  @Override
  public LessonRepository getModel() {
    // Returns a fresh LessonRepository on every call; the component holds none.
    return new LessonRepository();
  }

  @Override
  public SeatCallback provideDataSource() {
    // The repository passed here is constructed inline, so it is a different object from any that
    // getModel returned.
    return ScheduleCalendarFinishedPresenterFactory.provideChecked(
        dependency, providePresenter(), new LessonRepository());
  }

  public static final class Builder {
    private ScheduleCalendarFinishedModule dependency;

    private AppComponent componentDependency;

    private Builder() {
    }

    /**
     * Requires both setters; throws IllegalStateException naming the module or AppComponent,
     * whichever is found unset first.
     */
    public ScheduleCalendarFinishedComponent build() {
      if (dependency == null) {
        throw new IllegalStateException(ScheduleCalendarFinishedModule.class.getCanonicalName() + " must be set");
      }
      if (componentDependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ScheduleCalendarFinishedComponentImpl(this);
    }

    public Builder setDependency(ScheduleCalendarFinishedModule dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Builder setComponentDependency(AppComponent componentDependency) {
      this.componentDependency = Preconditions.checkNotNull(componentDependency);
      return this;
    }
  }
}
