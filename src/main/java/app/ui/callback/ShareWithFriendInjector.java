/*
 * Member injector for the share-with-friend activity that fills two fields: the presenter and the
 * preference store. Each injectMembers call takes one value from each provider and writes the
 * presenter first, then the preferences, through static setters. Either setter can also be called
 * on its own.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.ShareWithFriendActivity;

import dagger.MembersInjector;

import app.presenter.ClaimView;

import javax.inject.Provider;

public final class ShareWithFriendInjector implements MembersInjector<ShareWithFriendActivity> {
    public final Provider<ClaimView> presenterProvider;
    public final Provider<PreferenceU> preferenceProvider;

    public ShareWithFriendInjector(Provider<ClaimView> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        this.presenterProvider = presenterProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<ShareWithFriendActivity> create(Provider<ClaimView> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        return new ShareWithFriendInjector(presenterProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(ShareWithFriendActivity instance) {
        setPresenter(instance, presenterProvider.get());
        setPreferences(instance, preferenceProvider.get());
    }

    /**
     * These setters write the activity's fields directly, so presenter and preference must be
     * visible from this package.
     */
    public static void setPresenter(ShareWithFriendActivity instance, ClaimView presenter) {
        instance.presenter = presenter;
    }

    public static void setPreferences(ShareWithFriendActivity instance, PreferenceU preferences) {
        instance.preference = preferences;
    }
}
