package app.di.component;

import app.presenter.GiftCallback;
import com.alvodex.stu.ui.fragment.DetailListenAndReadFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailListenAndReadFragmentMembersInjector implements MembersInjector<DetailListenAndReadFragment> {
  public final Provider<GiftCallback> presenterProvider;

  public DetailListenAndReadFragmentMembersInjector(Provider<GiftCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DetailListenAndReadFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DetailListenAndReadFragment instance, GiftCallback presenter) {
    instance.presenter = presenter;
  }
}
