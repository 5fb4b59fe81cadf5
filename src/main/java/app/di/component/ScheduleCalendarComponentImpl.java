/*
 * Supplies ScheduleCalendarUnFinishedFragment with a PlayCallback presenter. The presenter is a
 * WorkOrderPresenter built directly from a CourseCardView, taken from a ScheduleModule3, and a new
 * LessonRepository. A Builder requires an AppComponent and the module. Only the view goes through
 * a module factory; the repository and presenter are created inline with new. Every call therefore
 * produces separate instances.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.ScheduleCalendarUnFinishedFragment;

import app.api.LessonRepository;
import app.di.EligibleLessonReceiveCallback;
import app.presenter2.WorkOrderPresenter;
import app.di.ScheduleModule3;
import app.presenter.PlayCallback;
import app.ui.contract.CourseCardView;
import app.ui.listener.ScheduleCalendarUnFinishedFragmentInjector;
import dagger.internal.Preconditions;

public final class ScheduleCalendarComponentImpl implements ScheduleCalendarUnFinishedComponent {

    /**
     * Set once from the builder and non-null after build succeeds.
     */
    private ScheduleModule3 dependency;

    private ScheduleCalendarComponentImpl(Builder builder) {
      initialize(builder);
    }

    public static Builder builder() {
      return new Builder();
    }

    private void initialize(final Builder builder) {
        dependency = builder.dependency;
    }

    @Override
    public void inject(ScheduleCalendarUnFinishedFragment fragment) {
        injectFragment(fragment);
    }

    @Override
    public PlayCallback providePresenter() {
        // Builds the presenter directly, without a presenter factory. It is given a repository
        // separate from the one getHelper returns.
        return new WorkOrderPresenter(EligibleLessonReceiveCallback.provideChecked(dependency), new LessonRepository());
    }

    @Override
    public LessonRepository getHelper() {
        // Returns a new LessonRepository on each call.
        return new LessonRepository();
    }

    @Override
    public CourseCardView getPresenter() {
        // Returns the CourseCardView from EligibleLessonReceiveCallback, the same factory that
        // supplies the presenter's view.
        return EligibleLessonReceiveCallback.provideChecked(dependency);
    }


    /**
     * Stores a newly built presenter in the fragment through setPresenter on each injection.
     */
    private ScheduleCalendarUnFinishedFragment injectFragment(ScheduleCalendarUnFinishedFragment instance) {
        ScheduleCalendarUnFinishedFragmentInjector.setPresenter(instance, providePresenter());
        return instance;

    }

    public static final class Builder{
        private AppComponent component;
        private ScheduleModule3 dependency;

        private Builder() {}

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public ScheduleCalendarComponentImpl.Builder setDependency(ScheduleModule3 dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * The module is validated before the component. With null-rejecting setters, failing here
         * means that setter was skipped.
         */
        public ScheduleCalendarUnFinishedComponent build() {
            if (this.dependency == null) {
                throw new IllegalStateException(ScheduleModule3.class.getCanonicalName() + " must be set");
            }

            if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ScheduleCalendarComponentImpl(this);
        }
    }
}
