package app.di.component;

import app.core.presenter.OralAIQuestionPresenter;
import com.alvodex.stu.ui.fragment.LearnOralAIQuestionFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LearnOralAIQuestionInjector implements MembersInjector<LearnOralAIQuestionFragment> {
  public final Provider<OralAIQuestionPresenter> presenterProvider;

  public LearnOralAIQuestionInjector(Provider<OralAIQuestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LearnOralAIQuestionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LearnOralAIQuestionFragment instance, OralAIQuestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
