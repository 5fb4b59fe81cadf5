package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailSentenceFragment;

import dagger.MembersInjector;

import app.presenter.WordListCallback;

import javax.inject.Provider;

/**
 * Dagger members injector for DetailSentenceFragment. Each injectMembers call asks the provider
 * again, so whatever the provider returns is what ends up in the presenter field.
 */
public final class DetailSentenceFragmentInjector implements MembersInjector<DetailSentenceFragment>{

    public final Provider<WordListCallback> provider;

    public DetailSentenceFragmentInjector(Provider<WordListCallback> provider) {
        this.provider = provider;
    }

    public static MembersInjector<DetailSentenceFragment> create(Provider<WordListCallback> provider) {
        return new DetailSentenceFragmentInjector(provider);
    }

    @Override
    public void injectMembers(DetailSentenceFragment instance) {
        setPresenter(instance, this.provider.get());
    }

    /**
     * Static so it can be called without an injector. The presenter field is written directly and
     * must not be private.
     */
    public static void setPresenter(DetailSentenceFragment instance, WordListCallback presenter) {
        instance.presenter = presenter;
    }
}
