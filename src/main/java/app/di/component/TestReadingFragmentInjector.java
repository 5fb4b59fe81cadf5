package app.di.component;

import app.presenter.ReadingPresenter;
import com.alvodex.stu.ui.fragment.TestReadingFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TestReadingFragmentInjector implements MembersInjector<TestReadingFragment> {
  public final Provider<ReadingPresenter> presenterProvider;

  public TestReadingFragmentInjector(Provider<ReadingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TestReadingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TestReadingFragment instance, ReadingPresenter presenter) {
    instance.presenter = presenter;
  }
}
