/*
 * Injects five remote-learning fragments, each with a MedalCallback presenter built from one
 * PolicyModule. A Builder requires an AppComponent and the module, and the component keeps only
 * the module. Each public inject overload passes to a private helper, and each helper hands the
 * result of providePresenter to that fragment's own injector class. Every injection therefore
 * builds its own presenter, and no two fragments share one.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.RemoteLearningArticleActivityReadSentenceFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningPicDialogActivityCosplayFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningVideoDialogCosplayReadFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningWordActivityReadFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningWordActivityReciteFragment;

import app.di.PolicyFactory;
import app.di.PolicyModule;
import app.di.RemoteLearningViewFactory;
import app.presenter.MedalCallback;
import app.ui.listener.RecitePresenterInjector;
import app.ui.listener.RemoteCosplayMembersInjector;
import app.ui.listener.RemoteLearningCosplayFragmentInjector;
import app.ui.listener.RemoteWordFragmentMembersInjector;
import app.ui.listener.ReadSentenceFragmentInjector;
import dagger.internal.Preconditions;

public final class RemoteLearningComponentImpl implements RemoteLearningFragmentComponent {

    /**
     * Shared by all five injection paths; set once from the builder and never null after build.
     */
    private PolicyModule dependency;

    private RemoteLearningComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        dependency = builder.dependency;
    }

    /**
     * Uses the cosplay-fragment injector; this presenter is unrelated to any other fragment's.
     */
    private RemoteLearningPicDialogActivityCosplayFragment injectPicDialogFragment(RemoteLearningPicDialogActivityCosplayFragment instance) {
        RemoteLearningCosplayFragmentInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    @Override
    public void inject(RemoteLearningVideoDialogCosplayReadFragment fragment) {
        injectVideoDialogFragment(fragment);
    }

    @Override
    public void inject(RemoteLearningPicDialogActivityCosplayFragment fragment) {
        injectPicDialogFragment(fragment);
    }

    /**
     * Routes the article read-sentence fragment through injectSentenceFragment.
     */
    @Override
    public void inject(RemoteLearningArticleActivityReadSentenceFragment fragment) {
        injectSentenceFragment(fragment);
    }

    private RemoteLearningArticleActivityReadSentenceFragment injectSentenceFragment(RemoteLearningArticleActivityReadSentenceFragment fragment){
        ReadSentenceFragmentInjector.injectPresenter(fragment, providePresenter());
        return fragment;
    }

    @Override
    public MedalCallback providePresenter() {
        // Builds the view from the module first, then passes both the module and the view to
        // proxyProvide. This is the one place to change when the presenter's construction changes.
        return PolicyFactory.proxyProvide(dependency, RemoteLearningViewFactory.provideChecked(dependency));
    }

    /**
     * This fragment receives the presenter through injectMedalCallback, not injectPresenter, so
     * the field name differs from the other four.
     */
    private RemoteLearningVideoDialogCosplayReadFragment injectVideoDialogFragment(RemoteLearningVideoDialogCosplayReadFragment instance){
        RemoteCosplayMembersInjector.injectMedalCallback(instance, providePresenter());
        return instance;
    }

    @Override
    public void inject(RemoteLearningWordActivityReadFragment fragment) {
        injectWordReadFragment(fragment);
    }

    /**
     * Handles the word-read fragment through its own members injector.
     */
    private RemoteLearningWordActivityReadFragment injectWordReadFragment(RemoteLearningWordActivityReadFragment instance){
        RemoteWordFragmentMembersInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    @Override
    public void inject(RemoteLearningWordActivityReciteFragment fragment) {
        injectReciteFragment(fragment);
    }

    /**
     * Handles the word-recite fragment through RecitePresenterInjector.
     */
    private RemoteLearningWordActivityReciteFragment injectReciteFragment(RemoteLearningWordActivityReciteFragment instance){
        RecitePresenterInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder {

        private AppComponent component;
        private PolicyModule dependency;

        private Builder() {}

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }


        public Builder setDependency(PolicyModule dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * The module is checked first, so it is named when both inputs are missing. The setters
         * reject null values, so either exception means a setter was never called.
         */
        public RemoteLearningFragmentComponent build() {
            if (this.dependency == null) {
                throw new IllegalStateException(PolicyModule.class.getCanonicalName() + " must be set");
            }

            if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RemoteLearningComponentImpl(this);
        }
    }

}
