/*
 * Dagger injector for RankListActivity that fills two fields in a fixed order: rankPresenter from
 * a TaskCallback provider, then sharePresenter from a ShareManager provider. Each injectMembers
 * call asks both providers for a value. The static inject methods can set either field on its own.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.RankListActivity;

import dagger.MembersInjector;

import app.presenter.TaskCallback;
import app.presenter.ShareManager;

import javax.inject.Provider;

public final class RankListMembersInjector implements MembersInjector<RankListActivity> {
    public final Provider<TaskCallback> rankPresenterProvider;
    public final Provider<ShareManager> sharePresenterProvider;

    public RankListMembersInjector(Provider<TaskCallback> rankPresenterProvider, Provider<ShareManager> sharePresenterProvider) {
        this.rankPresenterProvider = rankPresenterProvider;
        this.sharePresenterProvider = sharePresenterProvider;
    }

    @Override
    public void injectMembers(RankListActivity instance) {
        // If the first provider throws, sharePresenter is never set.
        injectRankPresenter(instance, rankPresenterProvider.get());
        injectSharePresenter(instance, sharePresenterProvider.get());
    }

    public static MembersInjector<RankListActivity> create(Provider<TaskCallback> rankPresenterProvider, Provider<ShareManager> sharePresenterProvider) {
        return new RankListMembersInjector(rankPresenterProvider, sharePresenterProvider);
    }

    /**
     * Sets only rankPresenter, with no null check.
     */
    public static void injectRankPresenter(RankListActivity instance, TaskCallback presenter) {
        instance.rankPresenter = presenter;
    }

    /**
     * Sets only sharePresenter, which RankListShareListener reads on a successful share.
     */
    public static void injectSharePresenter(RankListActivity instance, ShareManager presenter) {
        instance.sharePresenter = presenter;
    }
}
