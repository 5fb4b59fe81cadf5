/*
 * Dagger members injector that fills the grammar knowledge fragment's analyticsTracker field with
 * an EmptyCallback. create wraps the provider. injectMembers asks the provider for a value on
 * every call and passes it to the static setter, which can also be called on its own.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnGrammarKnowledgeFragment;

import dagger.MembersInjector;

import app.presenter.EmptyCallback;

import javax.inject.Provider;

public final class GrammarKnowledgeMembersInjector implements MembersInjector<LearnGrammarKnowledgeFragment> {
    public final Provider<EmptyCallback> provider;

    public GrammarKnowledgeMembersInjector(Provider<EmptyCallback> provider) {
        this.provider = provider;
    }

    public static MembersInjector<LearnGrammarKnowledgeFragment> create(Provider<EmptyCallback> provider) {
        return new GrammarKnowledgeMembersInjector(provider);
    }

    @Override
    public void injectMembers(LearnGrammarKnowledgeFragment instance) {
        // Whether each fragment gets a shared or a new instance depends on the provider's scope.
        GrammarKnowledgeMembersInjector.injectAnalyticsTracker(instance, this.provider.get());
    }

    public static void injectAnalyticsTracker(LearnGrammarKnowledgeFragment instance, EmptyCallback analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
