/*
 * Dagger members injector that fills LearnVideoFragment's presenter field with a QuestionView from
 * the stored provider. Until injectMembers runs, the field keeps whatever value it had. The static
 * injectPresenter does the plain assignment and needs no injector instance.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnVideoFragment;

import dagger.MembersInjector;

import app.presenter.QuestionView;

import javax.inject.Provider;

public final class LearnVideoFragment_MembersInjector implements MembersInjector<LearnVideoFragment> {
  public final Provider<QuestionView> provider;

  public LearnVideoFragment_MembersInjector(Provider<QuestionView> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<LearnVideoFragment> create(Provider<QuestionView> provider) {  
    return new LearnVideoFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LearnVideoFragment instance) {  
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(LearnVideoFragment instance, QuestionView presenter) {  
    instance.presenter = presenter;
  }

}
