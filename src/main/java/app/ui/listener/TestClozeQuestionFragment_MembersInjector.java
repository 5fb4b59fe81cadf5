/*
 * Dagger members injector that gives a TestClozeQuestionFragment its presenter, typed
 * TextInputView. The provider is stored at construction. injectMembers pulls a value from it on
 * each call and passes it to the static injectPresenter, which writes the field and does nothing
 * else.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.TestClozeQuestionFragment;

import dagger.MembersInjector;

import app.presenter.TextInputView;

import javax.inject.Provider;

public final class TestClozeQuestionFragment_MembersInjector implements MembersInjector<TestClozeQuestionFragment> {
  public final Provider<TextInputView> provider;

  public TestClozeQuestionFragment_MembersInjector(Provider<TextInputView> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<TestClozeQuestionFragment> create(Provider<TextInputView> provider) {  
    return new TestClozeQuestionFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(TestClozeQuestionFragment instance) {  
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(TestClozeQuestionFragment instance, TextInputView presenter) {  
    instance.presenter = presenter;
  }

}
