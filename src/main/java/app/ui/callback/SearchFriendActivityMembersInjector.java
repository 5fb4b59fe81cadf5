/*
 * Dagger members injector for the friend-search activity. On each injection it fetches a
 * NoteCallback from its provider and stores it in the activity's presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.SearchFriendActivity;

import dagger.MembersInjector;

import app.presenter.NoteCallback;

import javax.inject.Provider;

public final class SearchFriendActivityMembersInjector implements MembersInjector<SearchFriendActivity> {

    public final Provider<NoteCallback> provider;

    public SearchFriendActivityMembersInjector(Provider<NoteCallback> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that only wraps the provider in a new injector.
     */
    public static MembersInjector<SearchFriendActivity> createInjector(Provider<NoteCallback> provider) {
        return new SearchFriendActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(SearchFriendActivity instance) {
        injectPresenter(instance, provider.get());
    }

    /**
     * Can also be called directly with any NoteCallback, bypassing the provider.
     */
    public static void injectPresenter(SearchFriendActivity instance, NoteCallback presenter) {
        instance.presenter = presenter;
    }
}
