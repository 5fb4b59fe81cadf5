/*
 * Keeps the TextFieldView given at construction and builds the pieces for a PasswordPresenter.
 * These are the stored view, a new UserProfileService per request, and the presenter combining
 * whatever view and service the graph supplies.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.UserProfileService;
import app.presenter.PasswordCallback;
import app.presenter2.PasswordPresenter;
import app.ui.contract.TextFieldView;

@Module
public class StorageModule {
    public TextFieldView entity;

    public StorageModule(TextFieldView view) {
        entity = view;
    }

    @Provides
    public TextFieldView provideEntity() {
        return entity;
    }

    @Provides
    public UserProfileService provideFormatter() {
        return new UserProfileService();
    }

    @Provides
    public PasswordCallback provideRepository(TextFieldView view, UserProfileService formatter) {
        return new PasswordPresenter(view, formatter);
    }
}
