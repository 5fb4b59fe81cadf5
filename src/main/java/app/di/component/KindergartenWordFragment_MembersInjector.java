package app.di.component;

import app.presenter.KindergartenWordPresenter;
import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class KindergartenWordFragment_MembersInjector implements MembersInjector<LearnKindergartenWordFragment> {
  public final Provider<KindergartenWordPresenter> presenterProvider;

  public KindergartenWordFragment_MembersInjector(Provider<KindergartenWordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LearnKindergartenWordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LearnKindergartenWordFragment instance, KindergartenWordPresenter presenter) {
    instance.presenter = presenter;
  }
}
