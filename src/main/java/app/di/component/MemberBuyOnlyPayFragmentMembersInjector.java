package app.di.component;

import app.presenter.ProductCallback;
import com.alvodex.stu.ui.fragment.MemberBuyOnlyPayFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MemberBuyOnlyPayFragmentMembersInjector implements MembersInjector<MemberBuyOnlyPayFragment> {
  public final Provider<ProductCallback> presenterProvider;

  public MemberBuyOnlyPayFragmentMembersInjector(Provider<ProductCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MemberBuyOnlyPayFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MemberBuyOnlyPayFragment instance, ProductCallback presenter) {
    instance.presenter = presenter;
  }
}
