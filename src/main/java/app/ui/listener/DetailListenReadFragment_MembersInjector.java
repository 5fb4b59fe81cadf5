/*
 * Dagger members injector that fills the presenter field of a DetailListenAndReadSentenceFragment
 * with a MediaCallback. create only wraps the given provider. Each injectMembers call takes one
 * value from that provider and passes it to the static injectPresenter, which does nothing but
 * assign the field.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailListenAndReadSentenceFragment;

import dagger.MembersInjector;

import app.presenter.MediaCallback;

import javax.inject.Provider;

public final class DetailListenReadFragment_MembersInjector implements MembersInjector<DetailListenAndReadSentenceFragment> {
  public final Provider<MediaCallback> provider;

  public DetailListenReadFragment_MembersInjector(Provider<MediaCallback> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<DetailListenAndReadSentenceFragment> create(Provider<MediaCallback> provider) {  
    return new DetailListenReadFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(DetailListenAndReadSentenceFragment instance) {  
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(DetailListenAndReadSentenceFragment instance, MediaCallback presenter) {  
    instance.presenter = presenter;
  }

}
