/*
 * Injects LearnResultActivity with a TodayTaskView and a ShareManager, both assembled from one
 * SemesterModule. The component interface exposes neither object, so both builders are private and
 * run only inside injectActivity, fresh on every inject call. The builder demands the module and
 * an app component, and only the module is retained.
 */
package app.di.component;

import app.di.DataBundleFactory;
import app.di.EntityFactory;
import app.di.LearnResultShareManagerFactory;
import app.di.LearnResultShareViewFactory;
import app.di.SemesterModule;
import app.di.TodayTaskPresenterFactory;
import app.di.SemesterAwardDisplayViewFactory;
import app.presenter.ShareManager;
import app.presenter.TodayTaskView;
import app.ui.callback.LearnResultActivityMembersInjector;
import com.alvodex.stu.ui.activity.LearnResultActivity;
import dagger.internal.Preconditions;

/**
 * Generated implementation of app.di.component.LearnResultComponent
 */
public final class LearnResultComponentImpl implements LearnResultComponent {
    /**
     * Read by both private builders; build ensures it is non-null.
     */
    public SemesterModule module;

    public LearnResultComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
    }

    @Override
    public void inject(LearnResultActivity activity) {
        injectActivity(activity);
    }

    private LearnResultActivity injectActivity(LearnResultActivity instance) {
        // getResultPresenter fills the presenter slot and getRecordPresenter fills the helper
        // slot.
        LearnResultActivityMembersInjector.injectPresenter(instance, getResultPresenter());
        LearnResultActivityMembersInjector.injectHelper(instance, getRecordPresenter());
        return instance;
    }

    private ShareManager getRecordPresenter() {
        // Combines the module's share view and its data bundle into a ShareManager.
        return LearnResultShareManagerFactory.checkedProvide(module, LearnResultShareViewFactory.checkedProvide(module), DataBundleFactory.proxyProvide(module));
    }

    private TodayTaskView getResultPresenter() {
        // Combines the semester award display view and the module's entity into the TodayTaskView.
        return TodayTaskPresenterFactory.proxyProvide(module, SemesterAwardDisplayViewFactory.checkedProvide(module), EntityFactory.proxyProvide(module));
    }

    public static final class Builder {
        public SemesterModule module;
        public AppComponent applicationComponent;

        public Builder() {
        }

        public LearnResultComponent build() {
            // A missing module is reported before a missing app component.
            if (module == null) {
                throw new IllegalStateException(SemesterModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LearnResultComponentImpl(this);
        }

        public Builder setModule(SemesterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Rejects null at once with NullPointerException, so build reports a missing component
         * only if this setter was never called.
         */
        public Builder setApplicationComponent(AppComponent appComponent) {
            this.applicationComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
