/*
 * Dagger members injector for the cosplay fragment. create wraps a MedalCallback provider. Each
 * injectMembers call asks that provider for one instance and hands it to the static
 * injectPresenter, which assigns it to the fragment's presenter field. injectPresenter can also be
 * called directly with a presenter already built.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteLearningPicDialogActivityCosplayFragment;

import app.presenter.MedalCallback;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteLearningCosplayFragmentInjector
    implements MembersInjector<RemoteLearningPicDialogActivityCosplayFragment> {
  public final Provider<MedalCallback> presenterProvider;

  public RemoteLearningCosplayFragmentInjector(Provider<MedalCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RemoteLearningPicDialogActivityCosplayFragment> create(
      Provider<MedalCallback> presenterProvider) {
    return new RemoteLearningCosplayFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RemoteLearningPicDialogActivityCosplayFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RemoteLearningPicDialogActivityCosplayFragment instance,
      MedalCallback presenter) {
    instance.presenter = presenter;
  }
}
