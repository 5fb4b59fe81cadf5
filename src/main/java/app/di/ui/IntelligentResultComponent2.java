/*
 * Wires IntelligentResultActivity with a StudyView presenter built from an ActivityModule2. The
 * Builder asks only for the module, so build() fails only when the module is missing. getPresenter
 * obtains a ThroughProblemsView through ThroughProblemsViewFactory and passes it with the module
 * to IntelligentResultPresenterFactory, and both are rebuilt on every call.
 */
package app.di.ui;

import app.di.factory.ActivityModule2;
import app.di.factory.IntelligentResultPresenterFactory;
import app.di.factory.ThroughProblemsViewFactory;
import app.ui.callback.IntelligentResultMembersInjector;
import app.ui.contract.ThroughProblemsView;
import app.presenter.StudyView;
import com.alvodex.stu.ui.activity.IntelligentResultActivity;

public final class IntelligentResultComponent2 implements IntelligentResultComponent {
    private ActivityModule2 component;

    private IntelligentResultComponent2(Builder builder){
        initialize(builder);
    }

    public static Builder builder(){
        return new Builder();
    }

    // region Dagger


    @Override
    public void inject(IntelligentResultActivity activity) {
        injectActivity(activity);
    }

    private IntelligentResultActivity injectActivity(IntelligentResultActivity activity) {
        // getPresenter is public as well, so a caller outside inject gets a fresh presenter, not
        // the one the activity holds.
        IntelligentResultMembersInjector.injectPresenter(activity, getPresenter());
        return activity;
    }
    // endregion

    // region Factory Method

    private void initialize(Builder builder) {
        this.component = builder.getComponent();
    }

    @Override
    public StudyView getPresenter() {
        return IntelligentResultPresenterFactory.checkedProvide(component, getRepository());
    }

    @Override
    public ThroughProblemsView getRepository() {
        return ThroughProblemsViewFactory.checkedProvide(component);
    }

    // endregion

    public static final class Builder {
        private ActivityModule2 component;

        private Builder() {
        }

        public IntelligentResultComponent build() {
            // This is the only requirement, so the message always names ActivityModule2's
            // canonical name.
            if (component == null) {
                throw new IllegalStateException(ActivityModule2.class.getCanonicalName() + " must be set");
            }
            return new IntelligentResultComponent2(this);
        }

        public Builder setComponent(ActivityModule2 component) {
            // A null argument throws NullPointerException here, before build() runs.
            dagger.internal.Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        public ActivityModule2 getComponent() {
            return component;
        }
    }


}
