/*
 * Dagger members injector that fills the teacher recommendation fragment's presenter field with a
 * StudyRecord. create wraps the provider. injectMembers fetches a value on each call and passes it
 * to the static setter, which can also be called directly.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.TeacherRecommendFragment;

import dagger.MembersInjector;

import app.presenter.StudyRecord;

import javax.inject.Provider;

public final class TeacherRecommendMembersInjector implements MembersInjector<TeacherRecommendFragment> {
    public final Provider<StudyRecord> provider;

    public TeacherRecommendMembersInjector(Provider<StudyRecord> provider) {
        this.provider = provider;
    }

    public static MembersInjector<TeacherRecommendFragment> create(Provider<StudyRecord> provider) {
        return new TeacherRecommendMembersInjector(provider);
    }

    @Override
    public void injectMembers(TeacherRecommendFragment instance) {
        TeacherRecommendMembersInjector.injectPresenter(instance, this.provider.get());
    }

    public static void injectPresenter(TeacherRecommendFragment instance, StudyRecord presenter) {
        instance.presenter = presenter;
    }
}
