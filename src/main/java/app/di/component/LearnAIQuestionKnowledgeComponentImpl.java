/*
 * Gives LearnAIQuestionKnowledgeFragment a ReviewStateBaseView presenter built from an InfoModule.
 * A Builder requires an AppComponent and the module, and the component keeps only the module.
 * Unlike its siblings, the presenter factory here receives only the module and a view from that
 * module, with no repository argument. The view is also exposed on its own through getPresenter,
 * and each call repeats the factory work.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeFragment;

import app.di.InfoModule;
import app.di.LearnAIQuestionKnowledgePresenterFactory;
import app.di.LearnAIQuestionKnowledgeViewFactory;
import app.presenter.ReviewStateBaseView;
import app.ui.contract.TeacherView;
import app.ui.listener.LearnAIQuestionKnowledgeFragmentInjector;
import dagger.internal.Preconditions;

public final class LearnAIQuestionKnowledgeComponentImpl implements LearnAIQuestionKnowledgeComponent {

    /**
     * Copied from the builder in the constructor and never reassigned.
     */
    private InfoModule dependency;

    private LearnAIQuestionKnowledgeComponentImpl(Builder builder){
        initialize(builder);
    }

    public static Builder builder(){
        return new Builder();
    }
    private void initialize(Builder builder){
        dependency = builder.dependency;
    }

    @Override
    public void inject(LearnAIQuestionKnowledgeFragment fragment) {
        injectFragment(fragment);
    }

    @Override
    public ReviewStateBaseView providePresenter() {
        // The view is produced first from the module and passed in, so both presenter and view
        // come from one InfoModule.
        return LearnAIQuestionKnowledgePresenterFactory.provideChecked(dependency, LearnAIQuestionKnowledgeViewFactory.provideChecked(dependency));
    }

    @Override
    public TeacherView getPresenter() {
        // Returns a TeacherView from the view factory; despite the name, it does not return the
        // presenter.
        return LearnAIQuestionKnowledgeViewFactory.provideChecked(dependency);
    }


    /**
     * Uses setPresenter on the injector and builds a new presenter for each injection.
     */
    private LearnAIQuestionKnowledgeFragment injectFragment(LearnAIQuestionKnowledgeFragment instance) {
        LearnAIQuestionKnowledgeFragmentInjector.setPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder{
        private AppComponent component;
        private InfoModule dependency;

        private Builder() {}

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }


        public LearnAIQuestionKnowledgeComponentImpl.Builder setDependency(InfoModule dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * Both required inputs are checked here, the module first. The setters reject null with
         * checkNotNull, so these exceptions can only mean a missing setter call.
         */
        public LearnAIQuestionKnowledgeComponent build() {
            if (this.dependency == null) {
                throw new IllegalStateException(InfoModule.class.getCanonicalName() + " must be set");
            }

            if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LearnAIQuestionKnowledgeComponentImpl(this);
        }

    }
}
