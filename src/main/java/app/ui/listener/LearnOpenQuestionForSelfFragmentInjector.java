/*
 * Dagger members injector that assigns a ShareView presenter to a
 * LearnOpenQuestionForSelfFragment. create wraps the provider, and injectMembers gets one value
 * per call and hands it to the static injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnOpenQuestionForSelfFragment;

import dagger.MembersInjector;

import app.presenter.ShareView;

import javax.inject.Provider;

public final class LearnOpenQuestionForSelfFragmentInjector implements MembersInjector<LearnOpenQuestionForSelfFragment> {

    public final Provider<ShareView> provider;

    public LearnOpenQuestionForSelfFragmentInjector(final Provider<ShareView> presenterProvider) {
        provider = presenterProvider;
    }

    public static MembersInjector<LearnOpenQuestionForSelfFragment> create(final Provider<ShareView> presenterProvider) {
        return new LearnOpenQuestionForSelfFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final LearnOpenQuestionForSelfFragment instance) {
        // Takes a value from the provider on each injection, so instance sharing follows the
        // provider's scope.
        injectPresenter(instance, provider.get());
    }

    /**
     * Public static so a known ShareView can be assigned directly, for example when the caller
     * already holds one.
     */
    public static void injectPresenter(final LearnOpenQuestionForSelfFragment instance,
                                       final ShareView presenter) {
        instance.presenter = presenter;
    }

}
