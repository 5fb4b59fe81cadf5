package app.di;

import app.api.PhoneBindApi;
import app.api.SchoolMentorRepository;
import app.presenter.LessonCallback2;
import app.presenter2.MentorBindPresenter;
import app.ui.contract.MentorView;
import dagger.Module;
import dagger.Provides;

@Module
public class LessonModule {

    @Provides
    public PhoneBindApi providePhoneBindApi() {
        return new PhoneBindApi();
    }

    @Provides
    public LessonCallback2 provideLessonCallback(MentorView p0, PhoneBindApi p1, SchoolMentorRepository p2) {
        return new MentorBindPresenter(p0, p1, p2);
    }

    @Provides
    public SchoolMentorRepository provideSchoolMentorRepository() {
        return new SchoolMentorRepository();
    }
}
