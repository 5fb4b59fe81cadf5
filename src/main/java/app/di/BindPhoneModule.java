package app.di;

import app.api.PhoneBindApi;
import app.api.SchoolMentorRepository;
import app.presenter.LessonCallback2;
import app.presenter2.MentorBindPresenter;
import app.ui.contract.MentorView;
import dagger.Module;
import dagger.Provides;

@Module
public class BindPhoneModule {
    public MentorView view;

    public BindPhoneModule(MentorView view) {
        this.view = view;
    }

    @Provides
    public PhoneBindApi providePhoneBindApi() {
        return new PhoneBindApi();
    }

    @Provides
    public MentorView provideMentorView() {
        return view;
    }

    @Provides
    public SchoolMentorRepository provideBindPhoneData() {
        return new SchoolMentorRepository();
    }

    @Provides
    public LessonCallback2 provideBindPhonePresenter(MentorView p0, PhoneBindApi p1, SchoolMentorRepository p2) {
        return new MentorBindPresenter(p0, p1, p2);
    }
}
