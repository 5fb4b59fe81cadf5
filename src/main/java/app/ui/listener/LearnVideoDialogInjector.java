/*
 * Dagger members injector for LearnVideoDialogFragment. injectMembers takes one QuestionAnswerView
 * from the provider on each call and stores it, through the static injectPresenter, in the
 * fragment's public presenter field.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;

import dagger.MembersInjector;

import app.presenter.QuestionAnswerView;

import javax.inject.Provider;

public final class LearnVideoDialogInjector implements MembersInjector<LearnVideoDialogFragment> {
    public final Provider<QuestionAnswerView> presenterProvider;

    public LearnVideoDialogInjector(Provider<QuestionAnswerView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LearnVideoDialogFragment> create(Provider<QuestionAnswerView> presenterProvider) {
        return new LearnVideoDialogInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LearnVideoDialogFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * A plain assignment, so a later call replaces any presenter already set.
     */
    public static void injectPresenter(LearnVideoDialogFragment instance, QuestionAnswerView presenter) {
        instance.presenter = presenter;
    }
}
