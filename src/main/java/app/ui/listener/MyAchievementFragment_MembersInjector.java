/*
 * Dagger members injector for MyAchievementFragment that sets two fields: presenter from a
 * ResultCallback provider and shareService from a ShareManager provider. create builds an injector
 * from both providers. injectMembers takes one instance from each provider, presenter first.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.MyAchievementFragment;

import dagger.MembersInjector;

import app.presenter.ResultCallback;
import app.presenter.ShareManager;

import javax.inject.Provider;

public final class MyAchievementFragment_MembersInjector implements MembersInjector<MyAchievementFragment> {
    public final Provider<ResultCallback> presenterProvider;
    public final Provider<ShareManager> shareProvider;

    public MyAchievementFragment_MembersInjector(Provider<ResultCallback> presenterProvider, Provider<ShareManager> shareProvider) {
        this.presenterProvider = presenterProvider;
        this.shareProvider = shareProvider;
    }

    public static MembersInjector<MyAchievementFragment> create(Provider<ResultCallback> presenterProvider, Provider<ShareManager> shareProvider) {
        return new MyAchievementFragment_MembersInjector(presenterProvider, shareProvider);
    }

    @Override
    public void injectMembers(MyAchievementFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectShareService(instance, shareProvider.get());
    }

    public static void injectPresenter(MyAchievementFragment instance, ResultCallback presenter) {
        // The field is typed AchievementPresenter, so the supplied ResultCallback must be that
        // class or a subclass; any other implementation throws ClassCastException on this cast.
        instance.presenter = (app.presenter2.AchievementPresenter) presenter;
    }

    public static void injectShareService(MyAchievementFragment instance, ShareManager shareService) {
        instance.shareService = shareService;
    }
}
