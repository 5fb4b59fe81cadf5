/*
 * Dagger members injector that fills the presenter field of a DetailQuestionFragment. create wraps
 * a QuestionCallback provider in a new injector, and injectMembers asks that provider for an
 * instance and passes it to injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailQuestionFragment;

import dagger.MembersInjector;

import app.presenter.QuestionCallback;

import javax.inject.Provider;

public final class DetailQuestionFragment_MembersInjector implements MembersInjector<DetailQuestionFragment> {
    public final Provider<QuestionCallback> provider;

    public DetailQuestionFragment_MembersInjector(Provider<QuestionCallback> provider) {
        this.provider = provider;
    }

    public static MembersInjector<DetailQuestionFragment> create(Provider<QuestionCallback> provider) {
        return new DetailQuestionFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(DetailQuestionFragment instance) {
        injectPresenter(instance, provider.get());
    }

    public static void injectPresenter(DetailQuestionFragment instance, QuestionCallback presenter) {
        // A plain assignment, so a second call replaces the earlier presenter.
        instance.presenter = presenter;
    }
}
