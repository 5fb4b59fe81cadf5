/*
 * Supplies a LearnAIQuestionKnowledgeVideoFragment with its presenter through the dagger
 * MembersInjector contract. Each injectMembers call takes one ReviewStateView2 from the provider
 * and writes it straight into the fragment's presenter field through setPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeVideoFragment;

import dagger.MembersInjector;

import app.presenter.ReviewStateView2;

import javax.inject.Provider;

public final class AiKnowledgeVideoInjector implements MembersInjector<LearnAIQuestionKnowledgeVideoFragment> {
  public final Provider<ReviewStateView2> presenterProvider;

  public AiKnowledgeVideoInjector(final Provider<ReviewStateView2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnAIQuestionKnowledgeVideoFragment> create(final Provider<ReviewStateView2> presenterProvider) {
    return new AiKnowledgeVideoInjector(presenterProvider);
  }

  @Override
  public void injectMembers(final LearnAIQuestionKnowledgeVideoFragment instance) {
    // A fresh get() is made on every injection, so whether fragments share one presenter depends
    // on how the provider is scoped.
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(final LearnAIQuestionKnowledgeVideoFragment instance, final ReviewStateView2 presenter) {
    instance.presenter = presenter;
  }
}
