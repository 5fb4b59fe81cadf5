package app.di;

import app.api.FriendApi;
import dagger.Module;
import dagger.Provides;

@Module
public class SearchFriendModule {

    @Provides
    public FriendApi provideSearchFriendApi() {
        return new FriendApi();
    }
}
