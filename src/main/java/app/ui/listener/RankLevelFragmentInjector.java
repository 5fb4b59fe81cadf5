/*
 * Dagger member injector for RankLevelFragment: injectMembers takes a UserCallback from the
 * provider and hands it to injectPresenter, which stores it in the levelPresenter field.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RankLevelFragment;

import dagger.MembersInjector;

import app.presenter.UserCallback;

import javax.inject.Provider;

public final class RankLevelFragmentInjector implements MembersInjector<RankLevelFragment> {
    public final Provider<UserCallback> provider;

    public RankLevelFragmentInjector(Provider<UserCallback> provider) {
        this.provider = provider;
    }

    public static MembersInjector<RankLevelFragment> create(Provider<UserCallback> provider) {
        return new RankLevelFragmentInjector(provider);
    }

    @Override
    public void injectMembers(RankLevelFragment instance) {
        // A new provider.get() call is made for each injection.
        injectPresenter(instance, provider.get());
    }

    public static void injectPresenter(RankLevelFragment instance, UserCallback presenter) {
        instance.levelPresenter = presenter;
    }
}
