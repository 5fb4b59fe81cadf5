package app.di.component;

import app.presenter.StudyRecord;
import com.alvodex.stu.ui.fragment.TeacherRecommendFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeacherRecommendFragmentMembersInjector implements MembersInjector<TeacherRecommendFragment> {
  public final Provider<StudyRecord> presenterProvider;

  public TeacherRecommendFragmentMembersInjector(Provider<StudyRecord> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TeacherRecommendFragment instance) {
    injectStudyRecord(instance, presenterProvider.get());
  }

  public static void injectStudyRecord(TeacherRecommendFragment instance, StudyRecord presenter) {
    instance.presenter = presenter;
  }
}
