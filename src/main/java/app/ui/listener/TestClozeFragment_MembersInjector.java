/*
 * Dagger members injector that puts a ReadingPresenter into TestClozeFragment's presenter field.
 * create and the constructor only store the provider. Nothing is fetched until injectMembers,
 * which calls provider.get() and hands the result to injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.TestClozeFragment;

import dagger.MembersInjector;

import app.presenter.ReadingPresenter;

import javax.inject.Provider;

public final class TestClozeFragment_MembersInjector implements MembersInjector<TestClozeFragment> {
  public final Provider<ReadingPresenter> provider;

  public TestClozeFragment_MembersInjector(Provider<ReadingPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<TestClozeFragment> create(Provider<ReadingPresenter> provider) {  
    return new TestClozeFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(TestClozeFragment instance) {  
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(TestClozeFragment instance, ReadingPresenter presenter) {  
    instance.presenter = presenter;
  }

}
