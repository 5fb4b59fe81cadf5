/*
 * Dagger members injector that fills the change-alias activity's aliasPresenter field from a
 * TitleCallback provider; the alias editor listener later calls updateTitlePair on that field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ChangeAliasActivity;

import dagger.MembersInjector;

import app.presenter.TitleCallback;

import javax.inject.Provider;

public final class ChangeAliasInjector implements MembersInjector<ChangeAliasActivity> {
    public final Provider<TitleCallback> presenterProvider;

    public ChangeAliasInjector(Provider<TitleCallback> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChangeAliasActivity> create(Provider<TitleCallback> presenterProvider) {
        return new ChangeAliasInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChangeAliasActivity instance) {
        // The provider is read on each injection, and the value is stored on the activity.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static setter usable without an injector instance.
     */
    public static void injectPresenter(ChangeAliasActivity instance, TitleCallback aliasPresenter) {
        instance.aliasPresenter = aliasPresenter;
    }
}
