package app.di.component;

import app.presenter.ShareView;
import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LearnOpenQuestionInjector implements MembersInjector<LearnOpenQuestionFragment> {
  public final Provider<ShareView> presenterProvider;

  public LearnOpenQuestionInjector(Provider<ShareView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LearnOpenQuestionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LearnOpenQuestionFragment instance, ShareView presenter) {
    instance.presenter = presenter;
  }
}
