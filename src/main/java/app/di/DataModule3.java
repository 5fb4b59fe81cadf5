/*
 * Dagger module that binds the MessageView passed to its constructor and a new UserProfileService
 * per request. It also binds an AnswerCallback: a NicknamePresenter that the graph wires to that
 * view and service.
 */
package app.di;

import app.api.UserProfileService;
import app.presenter.AnswerCallback;
import app.presenter2.NicknamePresenter;
import app.ui.contract.MessageView;

import dagger.Module;
import dagger.Provides;

@Module
public class DataModule3 {
    public MessageView source;

    public DataModule3(MessageView source) {
        this.source = source;
    }

    @Provides
    public MessageView provideSource() {
        return source;
    }

    @Provides
    public UserProfileService provideCounter() {
        return new UserProfileService();
    }

    @Provides
    public AnswerCallback provideStore(MessageView resultView, UserProfileService api) {
        return new NicknamePresenter(resultView, api);
    }
}
