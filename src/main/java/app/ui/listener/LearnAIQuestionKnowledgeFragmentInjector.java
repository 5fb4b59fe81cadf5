/*
 * Dagger members injector that places a ReviewStateBaseView from its provider into the knowledge
 * fragment's recordCount field.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeFragment;

import dagger.MembersInjector;

import app.presenter.ReviewStateBaseView;

import javax.inject.Provider;

public final class LearnAIQuestionKnowledgeFragmentInjector implements MembersInjector<LearnAIQuestionKnowledgeFragment> {
    public final Provider<ReviewStateBaseView> provider;

    public LearnAIQuestionKnowledgeFragmentInjector(Provider<ReviewStateBaseView> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<LearnAIQuestionKnowledgeFragment> create(Provider<ReviewStateBaseView> provider) {
        return new LearnAIQuestionKnowledgeFragmentInjector(provider);
    }

    @Override
    public void injectMembers(LearnAIQuestionKnowledgeFragment instance) {
        // Fetches a fresh value from the provider on each injection. Whether that value is shared
        // depends on the provider's scoping.
        setPresenter(instance, provider.get());
    }

    /**
     * Writes into recordCount directly, so that field must be non-private.
     */
    public static void setPresenter(LearnAIQuestionKnowledgeFragment instance, ReviewStateBaseView presenter) {
        instance.recordCount = presenter;
    }
}
