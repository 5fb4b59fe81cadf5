package app.di.component;

import app.presenter.MediaListCallback;
import com.alvodex.stu.ui.fragment.DetailSentenceListFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailSentenceListInjector implements MembersInjector<DetailSentenceListFragment> {
  public final Provider<MediaListCallback> presenterProvider;

  public DetailSentenceListInjector(Provider<MediaListCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DetailSentenceListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DetailSentenceListFragment instance, MediaListCallback presenter) {
    instance.presenter = presenter;
  }
}
