package app.learning.core.di;

import app.api.UserProfileService;
import app.presenter.LoadingCallback;
import app.presenter2.AvatarPresenter;
import app.ui.contract.ProfileView;
import dagger.Module;
import dagger.Provides;

@Module
public class PersonInfoModule {
    public ProfileView view;

    public PersonInfoModule(ProfileView view) {
        this.view = view;
    }

    @Provides
    public ProfileView provideLoadingHelper() {
        return view;
    }

    @Provides
    public LoadingCallback provideLoadingCallback(ProfileView p0, UserProfileService p1) {
        return new AvatarPresenter(p0, p1);
    }

    @Provides
    public UserProfileService provideUserProfileService() {
        return new UserProfileService();
    }
}
