/*
 * Dagger members injector that fills the presenter field of a
 * RemoteTestMultipleChoiceCourseFragment. create wraps a ProgressCallback provider in a new
 * injector, and injectMembers takes one instance from the provider and passes it to
 * injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteTestMultipleChoiceCourseFragment;

import dagger.MembersInjector;

import app.presenter.ProgressCallback;

import javax.inject.Provider;

public final class RemoteTestChoiceFragment_MembersInjector implements MembersInjector<RemoteTestMultipleChoiceCourseFragment> {
    public final Provider<ProgressCallback> provider;

    public RemoteTestChoiceFragment_MembersInjector(Provider<ProgressCallback> provider) {
        this.provider = provider;
    }

    public static MembersInjector<RemoteTestMultipleChoiceCourseFragment> create(Provider<ProgressCallback> provider) {
        return new RemoteTestChoiceFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(RemoteTestMultipleChoiceCourseFragment instance) {
        injectPresenter(instance, provider.get());
    }

    public static void injectPresenter(RemoteTestMultipleChoiceCourseFragment instance, ProgressCallback presenter) {
        // A plain assignment, so a second call replaces the earlier presenter.
        instance.presenter = presenter;
    }
}
