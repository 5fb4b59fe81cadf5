package app.di.component;

import app.presenter.TextInputView;
import com.alvodex.stu.ui.fragment.TestReadingQuestionFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TestReadingQuestionInjector implements MembersInjector<TestReadingQuestionFragment> {
  public final Provider<TextInputView> presenterProvider;

  public TestReadingQuestionInjector(Provider<TextInputView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TestReadingQuestionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TestReadingQuestionFragment instance, TextInputView presenter) {
    instance.presenter = presenter;
  }
}
