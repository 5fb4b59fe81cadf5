package app.di.component;

import app.presenter.PairView;
import com.alvodex.stu.ui.activity.UpgradeWXAccountActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpgradeWXAccountMembersInjector implements MembersInjector<UpgradeWXAccountActivity> {
  public final Provider<PairView> presenterProvider;

  public UpgradeWXAccountMembersInjector(Provider<PairView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UpgradeWXAccountActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpgradeWXAccountActivity instance, PairView presenter) {
    instance.presenter = presenter;
  }
}
