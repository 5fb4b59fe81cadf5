package app.di.component;

import app.presenter.LearnOralAIPresenter;
import com.alvodex.stu.ui.fragment.LearnOralAIQuestionFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LearnOralAIQuestionInjector implements MembersInjector<LearnOralAIQuestionFragment> {
  public final Provider<LearnOralAIPresenter> presenterProvider;

  public LearnOralAIQuestionInjector(Provider<LearnOralAIPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LearnOralAIQuestionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LearnOralAIQuestionFragment instance, LearnOralAIPresenter presenter) {
    instance.presenter = presenter;
  }
}
