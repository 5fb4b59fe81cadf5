/*
 * Dagger members injector that sets a ProgressCallback presenter on
 * RemoteTestClozeCourseWithQuestionFragment. The static create returns an injector around the
 * provider, and injectMembers pulls one value per call and assigns it through the static
 * injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteTestClozeCourseWithQuestionFragment;

import dagger.MembersInjector;

import app.presenter.ProgressCallback;

import javax.inject.Provider;

public final class RemoteTestClozeCourseWithQuestionFragmentInjector implements MembersInjector<RemoteTestClozeCourseWithQuestionFragment> {

    public final Provider<ProgressCallback> provider;

    public RemoteTestClozeCourseWithQuestionFragmentInjector(final Provider<ProgressCallback> presenterProvider) {
        provider = presenterProvider;
    }

    public static MembersInjector<RemoteTestClozeCourseWithQuestionFragment> create(final Provider<ProgressCallback> presenterProvider) {
        return new RemoteTestClozeCourseWithQuestionFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final RemoteTestClozeCourseWithQuestionFragment instance) {
        // Each injection calls provider.get, so a new or shared presenter depends on how the
        // provider is scoped.
        injectPresenter(instance, provider.get());
    }

    /**
     * Static and public so the field can be set directly, for example with a presenter built by
     * hand.
     */
    public static void injectPresenter(final RemoteTestClozeCourseWithQuestionFragment instance,
                                       final ProgressCallback presenter) {
        instance.presenter = presenter;
    }

}
