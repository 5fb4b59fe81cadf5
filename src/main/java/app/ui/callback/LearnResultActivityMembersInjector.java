/*
 * Dagger members injector for the learn-result activity. It takes one instance from each provider
 * and stores it in the activity. The TodayTaskView value goes into dataRepository, and the
 * ShareManager value goes into presenter.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.LearnResultActivity;

import dagger.MembersInjector;

import app.presenter.TodayTaskView;
import app.presenter.ShareManager;

import javax.inject.Provider;

public final class LearnResultActivityMembersInjector implements MembersInjector<LearnResultActivity> {

    public final Provider<TodayTaskView> presenterProvider;

    public final Provider<ShareManager> helperProvider;

    public LearnResultActivityMembersInjector(Provider<TodayTaskView> presenterProvider, Provider<ShareManager> helperProvider) {
        this.presenterProvider = presenterProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Static factory that only wraps the two providers in a new injector.
     */
    public static MembersInjector<LearnResultActivity> createInjector(Provider<TodayTaskView> presenterProvider, Provider<ShareManager> helperProvider) {
        return new LearnResultActivityMembersInjector(presenterProvider, helperProvider);
    }

    @Override
    public void injectMembers(LearnResultActivity instance) {
        // Each injection calls the providers again, so their scoping decides whether instances are
        // shared.
        injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, helperProvider.get());
    }

    public static void injectPresenter(LearnResultActivity instance, TodayTaskView presenter) {
        instance.dataRepository = presenter;
    }

    public static void injectHelper(LearnResultActivity instance, ShareManager helper) {
        instance.presenter = helper;
    }
}
