/*
 * Injects the teacher-recommend fragments and course activity, in the style of generated Dagger
 * code. Each of the four accessors turns a new model from TeacherRecommendModelFactory into a
 * different presenter type, so no two injected objects share a model. The builder creates a
 * default ActivityModule4 when none is set but requires an AppComponent, which the injector does
 * not keep. Every injection builds new objects and caches nothing.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.TeacherRecommendActivity;
import com.alvodex.stu.ui.activity.TeacherRecommendCourseActivity;
import com.alvodex.stu.ui.fragment.TeacherRecommendDateFragment;
import com.alvodex.stu.ui.fragment.TeacherRecommendFragment;
import com.alvodex.stu.ui.fragment.TeacherRecommendOwnerFragment;

import app.di.ActivityModule4;
import app.di.AmountFactory;
import app.di.CourseRecordFactory;
import app.di.ScheduleRecordFactory;
import app.di.StudyRecordFactory;
import app.di.TeacherRecommendModelFactory;
import app.presenter.AmountView;
import app.presenter.CourseRecord;
import app.presenter.ScheduleRecord;
import app.presenter.StudyRecord;
import app.ui.callback.TeacherRecommendMembersInjector;
import app.ui.listener.TeacherRecommendDateMembersInjector;
import app.ui.listener.TeacherRecommendOwnerInjector;
import dagger.internal.Preconditions;

public final class TeacherRecommendInjector implements TeacherRecommendComponent {
    /**
     * The only state the injector holds, passed to every factory call.
     */
    private ActivityModule4 teacherRecommendModule;

    private CourseRecord getRecommendActivityRepositoryLazy() {
        // Builds a CourseRecord around a model of its own; used for the owner fragment, not for an
        // activity.
        return CourseRecordFactory.provide(teacherRecommendModule, TeacherRecommendModelFactory.proxyProvide(teacherRecommendModule));
    }

    private ScheduleRecord getDateRepositoryLazy() {
        // Builds a ScheduleRecord for the date fragment from a fresh model.
        return ScheduleRecordFactory.provide(teacherRecommendModule, TeacherRecommendModelFactory.proxyProvide(teacherRecommendModule));
    }

    private AmountView getOwnerRepositoryLazy() {
        // Builds an AmountView from a fresh model; the course activity receives it through
        // setModel.
        return AmountFactory.provideChecked(teacherRecommendModule, TeacherRecommendModelFactory.proxyProvide(teacherRecommendModule));
    }

    private StudyRecord getRepositoryLazy() {
        // Builds a StudyRecord for TeacherRecommendFragment from a fresh model.
        return StudyRecordFactory.provide(teacherRecommendModule, TeacherRecommendModelFactory.proxyProvide(teacherRecommendModule));
    }

    private TeacherRecommendInjector(TeacherRecommendInjectorBuilder builder) {
        initialize(builder);
    }

    public static TeacherRecommendInjectorBuilder newBuilder() {
        return new TeacherRecommendInjectorBuilder();
    }

    private void initialize(final TeacherRecommendInjectorBuilder builder) {
        this.teacherRecommendModule = builder.teacherRecommendModule;
    }

    private TeacherRecommendOwnerFragment injectTeacherRecommendOwnerFragment(TeacherRecommendOwnerFragment instance) {
        // The owner fragment is given the CourseRecord accessor's result, so the presenter type
        // follows the accessor rather than the fragment's name.
        TeacherRecommendOwnerInjector.injectPresenter(instance, getRecommendActivityRepositoryLazy());
        return instance;
    }

    @Override
    public void inject(TeacherRecommendOwnerFragment teacherRecommendOwnerFragment) {
        injectTeacherRecommendOwnerFragment(teacherRecommendOwnerFragment);
    }

    private TeacherRecommendDateFragment injectTeacherRecommendDateFragment(TeacherRecommendDateFragment instance) {
        // The date fragment receives its own ScheduleRecord, built anew for each injection.
        TeacherRecommendDateMembersInjector.injectPresenter(instance, getDateRepositoryLazy());
        return instance;
    }

    @Override
    public void inject(TeacherRecommendDateFragment teacherRecommendDateFragment) {
        injectTeacherRecommendDateFragment(teacherRecommendDateFragment);
    }

    private TeacherRecommendCourseActivity injectTeacherRecommendCourseActivity(TeacherRecommendCourseActivity instance) {
        // This activity's field is set through setModel rather than an injectPresenter call.
        TeacherRecommendMembersInjector.setModel(instance, getOwnerRepositoryLazy());
        return instance;
    }

    @Override
    public void inject(TeacherRecommendCourseActivity teacherRecommendCourseActivity) {
        injectTeacherRecommendCourseActivity(teacherRecommendCourseActivity);
    }

    @Override
    public void inject(TeacherRecommendActivity teacherRecommendActivity) {
    }

    private TeacherRecommendFragment injectTeacherRecommendFragment(TeacherRecommendFragment instance) {
        TeacherRecommendFragmentMembersInjector.injectStudyRecord(instance, getRepositoryLazy());
        return instance;
    }

    @Override
    public void inject(TeacherRecommendFragment teacherRecommendFragment) {
        injectTeacherRecommendFragment(teacherRecommendFragment);
    }

    public static final class TeacherRecommendInjectorBuilder {
        private ActivityModule4 teacherRecommendModule;

        private AppComponent appComponent;

        private TeacherRecommendInjectorBuilder() {
        }

        public TeacherRecommendComponent build() {
            // A missing module is replaced by a default ActivityModule4, so only the AppComponent
            // must be supplied.
            if (teacherRecommendModule == null) {
                this.teacherRecommendModule = new ActivityModule4();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new TeacherRecommendInjector(this);
        }

        public TeacherRecommendInjectorBuilder setTeacherRecommendModule(ActivityModule4 teacherRecommendModule) {
            this.teacherRecommendModule = Preconditions.checkNotNull(teacherRecommendModule);
            return this;
        }

        public TeacherRecommendInjectorBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
