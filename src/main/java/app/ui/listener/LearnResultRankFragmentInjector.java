/*
 * Dagger members injector for the learning result rank fragment. It fills two fields from two
 * providers: the presenter with a PayShareView and shareManager with a ShareManager.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnResultRankFragment;

import dagger.MembersInjector;

import app.presenter.PayShareView;
import app.presenter.ShareManager;

import javax.inject.Provider;

public final class LearnResultRankFragmentInjector implements MembersInjector<LearnResultRankFragment> {
    public final Provider<PayShareView> presenterProvider;
    public final Provider<ShareManager> dataProvider;

    public LearnResultRankFragmentInjector(Provider<PayShareView> presenterProvider, Provider<ShareManager> dataProvider) {
        this.presenterProvider = presenterProvider;
        this.dataProvider = dataProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<LearnResultRankFragment> create(Provider<PayShareView> presenterProvider, Provider<ShareManager> dataProvider) {
        return new LearnResultRankFragmentInjector(presenterProvider, dataProvider);
    }

    @Override
    public void injectMembers(LearnResultRankFragment instance) {
        // The presenter is set first and the share manager second. Each provider is called once
        // per injection.
        setPresenter(instance, presenterProvider.get());
        setDataSource(instance, dataProvider.get());
    }

    /**
     * Assigns the presenter field directly, so it must not be private.
     */
    public static void setPresenter(LearnResultRankFragment instance, PayShareView presenter) {
        instance.presenter = presenter;
    }

    /**
     * Stores the ShareManager in the shareManager field, which must also be non-private.
     */
    public static void setDataSource(LearnResultRankFragment instance, ShareManager dataSource) {
        instance.shareManager = dataSource;
    }
}
