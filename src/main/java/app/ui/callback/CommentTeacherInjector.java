/*
 * Dagger members injector for the teacher-comment activity. injectMembers pulls a ReviewTagView
 * from the provider and hands it to the static injectPresenter, which assigns the activity's
 * public presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CommentTeacherActivity;

import dagger.MembersInjector;

import app.presenter.ReviewTagView;

import javax.inject.Provider;

public final class CommentTeacherInjector implements MembersInjector<CommentTeacherActivity> {
    public final Provider<ReviewTagView> presenterProvider;

    public CommentTeacherInjector(Provider<ReviewTagView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommentTeacherActivity> create(Provider<ReviewTagView> presenterProvider) {
        return new CommentTeacherInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommentTeacherActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CommentTeacherActivity instance, ReviewTagView presenter) {
        instance.presenter = presenter;
    }
}
