package app.di.component;

import app.core.presenter.LearnPresenter;
import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LearnOpenQuestionInjector implements MembersInjector<LearnOpenQuestionFragment> {
  public final Provider<LearnPresenter> presenterProvider;

  public LearnOpenQuestionInjector(Provider<LearnPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LearnOpenQuestionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LearnOpenQuestionFragment instance, LearnPresenter presenter) {
    instance.presenter = presenter;
  }
}
